/*
 * Turns a variant name into an AndroidVariantDataProvider: it walks the application variants of
 * the android extension, picks the first whose name matches, and wraps it in a path resolver from
 * the injected factory.
 */
package com.telmeren.android.common.utils.android;

import com.android.build.gradle.api.ApplicationVariant;
import com.telmeren.android.common.utils.Logger;

import javax.inject.Inject;

public class AndroidVariantDataProviderFactory {
  private final AndroidExtensionDataProvider androidExtensionDataProvider;
  private final AndroidVariantPathResolverFactory pathResolverFactory;
  private final Logger logger;

  @Inject
  public AndroidVariantDataProviderFactory(AndroidExtensionDataProvider androidExtensionDataProvider,
      AndroidVariantPathResolverFactory pathResolverFactory, Logger logger) {
    this.androidExtensionDataProvider = androidExtensionDataProvider;
    this.pathResolverFactory = pathResolverFactory;
    this.logger = logger;
  }

  public AndroidVariantDataProvider create(String variantName) {
    for (ApplicationVariant variant : androidExtensionDataProvider.getAndroidExtension().getApplicationVariants()) {
      // The match is exact and case-sensitive, so "Debug" does not find a variant named "debug".
      if (variant.getName().equals(variantName)) {
        logger.debug("Variant {}", variantName);
        return new AndroidVariantDataProvider(pathResolverFactory.create(variant));
      }
    }
    // Reached when no variant matches, including when the extension lists no variants at all.
    throw new IllegalArgumentException("No application variant named " + variantName);
  }
}
