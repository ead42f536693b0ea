/*
 * Resolves an application variant's runtime configuration to the files it contains.
 */
package com.telmeren.android.common.utils.android;

import com.android.build.gradle.api.ApplicationVariant;

import java.io.File;
import java.util.Set;

public class AndroidVariantPathResolver {
  private final ApplicationVariant variant;

  public AndroidVariantPathResolver(ApplicationVariant variant) {
    this.variant = variant;
  }

  public Set<File> getClasspath() {
    // getFiles resolves the configuration, fetching or building dependencies as needed, and fails
    // if any cannot be resolved.
    return variant.getRuntimeConfiguration().getFiles();
  }
}
