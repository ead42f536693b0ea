/*
 * Wraps a given application variant in a new AndroidVariantPathResolver, one per call.
 */
package com.telmeren.android.common.utils.android;

import com.android.build.gradle.api.ApplicationVariant;

import javax.inject.Inject;

public class AndroidVariantPathResolverFactory {
  @Inject
  public AndroidVariantPathResolverFactory() {
  }

  public AndroidVariantPathResolver create(ApplicationVariant variant) {
    return new AndroidVariantPathResolver(variant);
  }
}
