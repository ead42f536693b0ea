/*
 * Exposes the runtime classpath files of one application variant by passing the request to the
 * path resolver it was built with.
 */
package com.telmeren.android.common.utils.android;

import java.io.File;
import java.util.Set;

public class AndroidVariantDataProvider {
  private final AndroidVariantPathResolver pathResolver;

  public AndroidVariantDataProvider(AndroidVariantPathResolver pathResolver) {
    this.pathResolver = pathResolver;
  }

  public Set<File> getClasspath() {
    return pathResolver.getClasspath();
  }
}
