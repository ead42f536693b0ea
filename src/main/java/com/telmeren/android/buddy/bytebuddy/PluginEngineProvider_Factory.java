/*
 * Builds PluginEngineProvider objects for dependency injection: create stores three providers, and
 * each get call asks all three for a value and hands them to newInstance, which calls the
 * constructor. Nothing is cached here, so every get returns a new object unless the caller wraps
 * this factory, as DaggerAppComponent does with DoubleCheck.
 */
package com.telmeren.android.buddy.bytebuddy;

import com.telmeren.android.common.utils.Logger;
import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PluginEngineProvider_Factory implements Factory<PluginEngineProvider> {
  private final Provider<ByteBuddyClassesInstantiator> instantiatorProvider;

  private final Provider<TransformationLogger> transformationLoggerProvider;

  private final Provider<Logger> loggerProvider;

  public PluginEngineProvider_Factory(Provider<ByteBuddyClassesInstantiator> instantiatorProvider,
      Provider<TransformationLogger> transformationLoggerProvider,
      Provider<Logger> loggerProvider) {
    this.instantiatorProvider = instantiatorProvider;
    this.transformationLoggerProvider = transformationLoggerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PluginEngineProvider get() {
    // The arguments are resolved in constructor order (instantiator, transformation logger,
    // logger), and each provider's get runs again on every call.
    return newInstance(instantiatorProvider.get(), transformationLoggerProvider.get(), loggerProvider.get());
  }

  public static PluginEngineProvider_Factory create(
      Provider<ByteBuddyClassesInstantiator> instantiatorProvider,
      Provider<TransformationLogger> transformationLoggerProvider,
      Provider<Logger> loggerProvider) {
    return new PluginEngineProvider_Factory(instantiatorProvider, transformationLoggerProvider, loggerProvider);
  }

  /**
   * Static, so code that already holds the three objects can build an engine provider without
   * going through any Provider.
   */
  public static PluginEngineProvider newInstance(ByteBuddyClassesInstantiator instantiator,
      TransformationLogger transformationLogger, Logger logger) {
    return new PluginEngineProvider(instantiator, transformationLogger, logger);
  }
}
