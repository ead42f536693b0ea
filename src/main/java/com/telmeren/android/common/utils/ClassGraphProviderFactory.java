/*
 * Builds a fresh ClassGraph that collects class info and scans only the given set of files in
 * place of the JVM's own classpath, so a later scan sees just those folders.
 */
package com.telmeren.android.common.utils;

import io.github.classgraph.ClassGraph;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;

public class ClassGraphProviderFactory {
  private final InstantiatorWrapper instantiatorWrapper;

  @Inject
  public ClassGraphProviderFactory(InstantiatorWrapper instantiatorWrapper) {
    this.instantiatorWrapper = instantiatorWrapper;
  }

  public ClassGraph create(Set<File> folders) {
    return instantiatorWrapper.getClassGraph().enableClassInfo().overrideClasspath(folders);
  }
}
