/*
 * Parsed library descriptor: the id that the libraries scope checks and the plugin class names the
 * library declares.
 */
package com.telmeren.android.common.models.libinfo;

import java.util.Set;

public class LibraryInfo {
  private final String id;
  private final Set<String> pluginNames;

  public LibraryInfo(String id, Set<String> pluginNames) {
    this.id = id;
    this.pluginNames = pluginNames;
  }

  public String getId() {
    return id;
  }

  public Set<String> getPluginNames() {
    return pluginNames;
  }
}
