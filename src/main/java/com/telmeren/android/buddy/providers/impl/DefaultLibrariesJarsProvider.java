/*
 * Picks which variant classpath entries are scanned for library plugin descriptors, based on the
 * configured libraries scope.
 */
package com.telmeren.android.buddy.providers.impl;

import com.telmeren.android.buddy.configuration.AndroidBuddyPluginConfiguration;
import com.telmeren.android.buddy.configuration.libraries.scope.LibrariesScope;
import com.telmeren.android.common.utils.android.AndroidVariantDataProvider;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

public class DefaultLibrariesJarsProvider {
  private final AndroidBuddyPluginConfiguration configuration;
  private final AndroidVariantDataProvider variant;

  public DefaultLibrariesJarsProvider(AndroidBuddyPluginConfiguration configuration,
      AndroidVariantDataProvider variant) {
    this.configuration = configuration;
    this.variant = variant;
  }

  public Set<File> getLibrariesJars() {
    // With scope none, no jar is opened at all. For all and only, every jar is returned, and the
    // id filter is applied later when descriptors are read.
    if (configuration.getLibrariesScope().getType() == LibrariesScope.Type.NONE) {
      return Collections.emptySet();
    }
    // Selection uses a case-sensitive .jar suffix on the file name, so class folders and other
    // files are skipped.
    return variant.getClasspath().stream().filter(file -> file.getName().endsWith(".jar")).collect(Collectors.toSet());
  }
}
