/*
 * Holds the settings a build script sets in the androidBuddy block.
 */
package com.telmeren.android.buddy.extension;

import java.util.ArrayList;
import java.util.List;

public class AndroidBuddyExtension {
  /**
   * Defaults to all, so every library that declares plugins contributes unless configured
   * otherwise.
   */
  private String librariesScope = "all";
  /**
   * Used only when librariesScope is 'only'.
   */
  private List<String> libraries = new ArrayList<>();

  public String getLibrariesScope() {
    return librariesScope;
  }

  public void setLibrariesScope(String librariesScope) {
    this.librariesScope = librariesScope;
  }

  public List<String> getLibraries() {
    return libraries;
  }

  public void setLibraries(List<String> libraries) {
    this.libraries = libraries;
  }
}
