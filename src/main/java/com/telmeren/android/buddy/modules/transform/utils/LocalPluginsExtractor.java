/*
 * Finds plugin class names in the project's own compiled folders. It hands the folders to a class
 * graph provider and passes that provider to a plugins finder, which returns the names.
 */
package com.telmeren.android.buddy.modules.transform.utils;

import com.telmeren.android.common.utils.ClassGraphProviderFactory;
import com.telmeren.android.common.utils.PluginsFinderFactory;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;

public class LocalPluginsExtractor {
  private final PluginsFinderFactory pluginsFinderFactory;
  private final ClassGraphProviderFactory classGraphProviderFactory;

  @Inject
  public LocalPluginsExtractor(PluginsFinderFactory pluginsFinderFactory,
      ClassGraphProviderFactory classGraphProviderFactory) {
    this.pluginsFinderFactory = pluginsFinderFactory;
    this.classGraphProviderFactory = classGraphProviderFactory;
  }

  /**
   * A new provider and finder are built on each call, so nothing carries over between runs.
   */
  public Set<String> getLocalPluginNames(Set<File> folders) {
    return pluginsFinderFactory.create(classGraphProviderFactory.create(folders)).find();
  }
}
