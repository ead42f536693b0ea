/*
 * Puts construction of jar files, ClassGraph scanners and URL class loaders, and the static
 * Class.forName call, behind instance methods that injected classes call instead; each call makes
 * a new object.
 */
package com.telmeren.android.common.utils;

import io.github.classgraph.ClassGraph;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;

import javax.inject.Inject;

public class InstantiatorWrapper {
  @Inject
  public InstantiatorWrapper() {
  }

  public JarFile getJarFile(File file) throws IOException {
    return new JarFile(file);
  }

  public ClassGraph getClassGraph() {
    return new ClassGraph();
  }

  public URLClassLoader getUrlClassLoader(URL[] urls, ClassLoader parent) {
    return new URLClassLoader(urls, parent);
  }

  public Class<?> getClassForName(String name, boolean initialize, ClassLoader classLoader)
      throws ClassNotFoundException {
    // With initialize false the class is loaded without running its static initializers.
    return Class.forName(name, initialize, classLoader);
  }
}
