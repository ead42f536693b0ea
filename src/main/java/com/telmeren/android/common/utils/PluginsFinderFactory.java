/*
 * Makes a PluginsFinder around a given ClassGraph; PluginsFinder itself has no @Inject
 * constructor.
 */
package com.telmeren.android.common.utils;

import io.github.classgraph.ClassGraph;

import javax.inject.Inject;

public class PluginsFinderFactory {
  @Inject
  public PluginsFinderFactory() {
  }

  public PluginsFinder create(ClassGraph classGraph) {
    return new PluginsFinder(classGraph);
  }
}
