/*
 * Builds a URL class loader over a set of files with a given parent.
 */
package com.telmeren.android.buddy.utils;

import com.telmeren.android.common.utils.InstantiatorWrapper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Set;

import javax.inject.Inject;

public class ClassLoaderCreator {
  private final InstantiatorWrapper instantiatorWrapper;

  @Inject
  public ClassLoaderCreator(InstantiatorWrapper instantiatorWrapper) {
    this.instantiatorWrapper = instantiatorWrapper;
  }

  /**
   * The array is sized from the set and filled in iteration order, which becomes the loader's URL
   * order. An empty set gives a loader that only delegates to its parent.
   */
  public URLClassLoader create(Set<File> files, ClassLoader parent) throws MalformedURLException {
    URL[] urls = new URL[files.size()];
    int index = 0;
    for (File file : files) {
      urls[index++] = file.toURI().toURL();
    }
    return instantiatorWrapper.getUrlClassLoader(urls, parent);
  }
}
