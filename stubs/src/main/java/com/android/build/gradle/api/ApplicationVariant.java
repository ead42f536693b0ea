// Stand-in for the Android Gradle Plugin's application variant.
package com.android.build.gradle.api;

import org.gradle.api.artifacts.Configuration;

public class ApplicationVariant {
  private final String name;
  private final Configuration runtimeConfiguration;

  /**
   * Unlike the plugin's ApplicationVariant interface, this stub is a class built directly from a
   * name and configuration.
   */
  public ApplicationVariant(String name, Configuration runtimeConfiguration) {
    this.name = name;
    this.runtimeConfiguration = runtimeConfiguration;
  }

  public String getName() {
    return name;
  }

  public Configuration getRuntimeConfiguration() {
    return runtimeConfiguration;
  }
}
