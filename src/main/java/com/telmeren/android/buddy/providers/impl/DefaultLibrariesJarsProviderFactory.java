/*
 * Creates a jars provider bound to the configuration and a variant; ByteBuddyTransform makes one
 * per run, because the variant is known only then.
 */
package com.telmeren.android.buddy.providers.impl;

import com.telmeren.android.buddy.configuration.AndroidBuddyPluginConfiguration;
import com.telmeren.android.common.utils.android.AndroidVariantDataProvider;

import javax.inject.Inject;

public class DefaultLibrariesJarsProviderFactory {
  @Inject
  public DefaultLibrariesJarsProviderFactory() {
  }

  public DefaultLibrariesJarsProvider create(AndroidBuddyPluginConfiguration configuration,
      AndroidVariantDataProvider variant) {
    return new DefaultLibrariesJarsProvider(configuration, variant);
  }
}
