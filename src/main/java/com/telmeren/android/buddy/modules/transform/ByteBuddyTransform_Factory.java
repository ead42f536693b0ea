/*
 * Builds ByteBuddyTransform objects from thirteen injected dependencies, each held as a
 * javax.inject Provider so that it is resolved only when an instance is requested. The static
 * create method, or the constructor, stores the providers. Each get() then asks every provider for
 * a value and hands the thirteen results, in one fixed order, to newInstance, which calls the
 * ByteBuddyTransform constructor. The factory keeps no other state, so one factory can serve any
 * number of get() calls.
 */
package com.telmeren.android.buddy.modules.transform;

import com.telmeren.android.buddy.bytebuddy.ClassFileLocatorMaker;
import com.telmeren.android.buddy.bytebuddy.CompoundSourceFactory;
import com.telmeren.android.buddy.bytebuddy.PluginEngineProvider;
import com.telmeren.android.buddy.bytebuddy.SourceOriginForMultipleFoldersFactory;
import com.telmeren.android.buddy.configuration.AndroidBuddyPluginConfiguration;
import com.telmeren.android.buddy.modules.transform.utils.PluginFactoriesProvider;
import com.telmeren.android.buddy.providers.impl.DefaultLibrariesJarsProviderFactory;
import com.telmeren.android.buddy.utils.ClassLoaderCreator;
import com.telmeren.android.common.utils.DirectoryCleaner;
import com.telmeren.android.common.utils.android.AndroidExtensionDataProvider;
import com.telmeren.android.common.utils.android.AndroidVariantDataProviderFactory;
import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class; the code below uses only fully
 * typed Provider fields, so this changes no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ByteBuddyTransform_Factory implements Factory<ByteBuddyTransform> {
  // Each field is a Provider rather than the dependency itself, so nothing is created or looked up
  // when the factory is built; resolution happens on each get().
  private final Provider<ClassFileLocatorMaker> classFileLocatorMakerProvider;

  private final Provider<PluginFactoriesProvider> pluginFactoriesProvider;

  private final Provider<PluginEngineProvider> pluginEngineProvider;

  private final Provider<ByteBuddyClassesInstantiator> byteBuddyClassesInstantiatorProvider;

  private final Provider<SourceOriginForMultipleFoldersFactory> sourceOriginForMultipleFoldersFactoryProvider;

  private final Provider<TransformInvocationDataExtractorFactory> transformInvocationDataExtractorFactoryProvider;

  private final Provider<CompoundSourceFactory> compoundSourceFactoryProvider;

  private final Provider<ClassLoaderCreator> classLoaderCreatorProvider;

  private final Provider<DirectoryCleaner> directoryCleanerProvider;

  private final Provider<AndroidVariantDataProviderFactory> androidVariantDataProviderFactoryProvider;

  // Unlike its neighbours, this field name lacks the Provider suffix, yet it still holds a
  // Provider, and calling get() on it yields the AndroidExtensionDataProvider instance.
  private final Provider<AndroidExtensionDataProvider> androidExtensionDataProvider;

  private final Provider<DefaultLibrariesJarsProviderFactory> defaultLibrariesJarsProviderFactoryProvider;

  private final Provider<AndroidBuddyPluginConfiguration> androidBuddyPluginConfigurationProvider;

  // The constructor only stores references and does no null checks, so a null provider is not
  // caught here and shows up later as a NullPointerException inside get().
  public ByteBuddyTransform_Factory(
      Provider<ClassFileLocatorMaker> classFileLocatorMakerProvider,
      Provider<PluginFactoriesProvider> pluginFactoriesProvider,
      Provider<PluginEngineProvider> pluginEngineProvider,
      Provider<ByteBuddyClassesInstantiator> byteBuddyClassesInstantiatorProvider,
      Provider<SourceOriginForMultipleFoldersFactory> sourceOriginForMultipleFoldersFactoryProvider,
      Provider<TransformInvocationDataExtractorFactory> transformInvocationDataExtractorFactoryProvider,
      Provider<CompoundSourceFactory> compoundSourceFactoryProvider,
      Provider<ClassLoaderCreator> classLoaderCreatorProvider,
      Provider<DirectoryCleaner> directoryCleanerProvider,
      Provider<AndroidVariantDataProviderFactory> androidVariantDataProviderFactoryProvider,
      Provider<AndroidExtensionDataProvider> androidExtensionDataProvider,
      Provider<DefaultLibrariesJarsProviderFactory> defaultLibrariesJarsProviderFactoryProvider,
      Provider<AndroidBuddyPluginConfiguration> androidBuddyPluginConfigurationProvider) {
    // The assignments are independent, so their order does not matter; what matters is that each
    // field receives the parameter of the same type.
    this.classFileLocatorMakerProvider = classFileLocatorMakerProvider;
    this.pluginFactoriesProvider = pluginFactoriesProvider;
    this.pluginEngineProvider = pluginEngineProvider;
    this.byteBuddyClassesInstantiatorProvider = byteBuddyClassesInstantiatorProvider;
    this.sourceOriginForMultipleFoldersFactoryProvider = sourceOriginForMultipleFoldersFactoryProvider;
    this.transformInvocationDataExtractorFactoryProvider = transformInvocationDataExtractorFactoryProvider;
    this.compoundSourceFactoryProvider = compoundSourceFactoryProvider;
    this.classLoaderCreatorProvider = classLoaderCreatorProvider;
    this.directoryCleanerProvider = directoryCleanerProvider;
    this.androidVariantDataProviderFactoryProvider = androidVariantDataProviderFactoryProvider;
    this.androidExtensionDataProvider = androidExtensionDataProvider;
    this.defaultLibrariesJarsProviderFactoryProvider = defaultLibrariesJarsProviderFactoryProvider;
    this.androidBuddyPluginConfigurationProvider = androidBuddyPluginConfigurationProvider;
  }

  // Satisfies the Factory contract, letting the injection graph treat this class as the source of
  // ByteBuddyTransform.
  @Override
  public ByteBuddyTransform get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order on
    // every call. Whether two calls share dependency objects depends on how each provider is
    // scoped, not on this class. An exception from any provider stops construction before the
    // constructor runs.
    return newInstance(classFileLocatorMakerProvider.get(), pluginFactoriesProvider.get(), pluginEngineProvider.get(), byteBuddyClassesInstantiatorProvider.get(), sourceOriginForMultipleFoldersFactoryProvider.get(), transformInvocationDataExtractorFactoryProvider.get(), compoundSourceFactoryProvider.get(), classLoaderCreatorProvider.get(), directoryCleanerProvider.get(), androidVariantDataProviderFactoryProvider.get(), androidExtensionDataProvider.get(), defaultLibrariesJarsProviderFactoryProvider.get(), androidBuddyPluginConfigurationProvider.get());
  }

  // Static entry point equivalent to calling the constructor; it takes the thirteen providers in
  // exactly the order the fields are declared.
  public static ByteBuddyTransform_Factory create(
      Provider<ClassFileLocatorMaker> classFileLocatorMakerProvider,
      Provider<PluginFactoriesProvider> pluginFactoriesProvider,
      Provider<PluginEngineProvider> pluginEngineProvider,
      Provider<ByteBuddyClassesInstantiator> byteBuddyClassesInstantiatorProvider,
      Provider<SourceOriginForMultipleFoldersFactory> sourceOriginForMultipleFoldersFactoryProvider,
      Provider<TransformInvocationDataExtractorFactory> transformInvocationDataExtractorFactoryProvider,
      Provider<CompoundSourceFactory> compoundSourceFactoryProvider,
      Provider<ClassLoaderCreator> classLoaderCreatorProvider,
      Provider<DirectoryCleaner> directoryCleanerProvider,
      Provider<AndroidVariantDataProviderFactory> androidVariantDataProviderFactoryProvider,
      Provider<AndroidExtensionDataProvider> androidExtensionDataProvider,
      Provider<DefaultLibrariesJarsProviderFactory> defaultLibrariesJarsProviderFactoryProvider,
      Provider<AndroidBuddyPluginConfiguration> androidBuddyPluginConfigurationProvider) {
    // Returns a new factory on every call, so two factories made from the same providers are
    // distinct objects but behave the same.
    return new ByteBuddyTransform_Factory(classFileLocatorMakerProvider, pluginFactoriesProvider, pluginEngineProvider, byteBuddyClassesInstantiatorProvider, sourceOriginForMultipleFoldersFactoryProvider, transformInvocationDataExtractorFactoryProvider, compoundSourceFactoryProvider, classLoaderCreatorProvider, directoryCleanerProvider, androidVariantDataProviderFactoryProvider, androidExtensionDataProvider, defaultLibrariesJarsProviderFactoryProvider, androidBuddyPluginConfigurationProvider);
  }

  // Builds a transform straight from already resolved dependencies, with no providers involved, so
  // callers that have concrete objects, such as tests, can skip the provider layer. The parameter
  // order must match the ByteBuddyTransform constructor, because the several arguments are passed
  // positionally with no reordering.
  public static ByteBuddyTransform newInstance(ClassFileLocatorMaker classFileLocatorMaker,
      PluginFactoriesProvider pluginFactoriesProvider, PluginEngineProvider pluginEngineProvider,
      ByteBuddyClassesInstantiator byteBuddyClassesInstantiator,
      SourceOriginForMultipleFoldersFactory sourceOriginForMultipleFoldersFactory,
      TransformInvocationDataExtractorFactory transformInvocationDataExtractorFactory,
      CompoundSourceFactory compoundSourceFactory, ClassLoaderCreator classLoaderCreator,
      DirectoryCleaner directoryCleaner,
      AndroidVariantDataProviderFactory androidVariantDataProviderFactory,
      AndroidExtensionDataProvider androidExtensionDataProvider,
      DefaultLibrariesJarsProviderFactory defaultLibrariesJarsProviderFactory,
      AndroidBuddyPluginConfiguration androidBuddyPluginConfiguration) {
    // Passes each argument through unchanged; any validation or use of these dependencies happens
    // inside ByteBuddyTransform, not here.
    return new ByteBuddyTransform(classFileLocatorMaker, pluginFactoriesProvider, pluginEngineProvider, byteBuddyClassesInstantiator, sourceOriginForMultipleFoldersFactory, transformInvocationDataExtractorFactory, compoundSourceFactory, classLoaderCreator, directoryCleaner, androidVariantDataProviderFactory, androidExtensionDataProvider, defaultLibrariesJarsProviderFactory, androidBuddyPluginConfiguration);
  }
}
