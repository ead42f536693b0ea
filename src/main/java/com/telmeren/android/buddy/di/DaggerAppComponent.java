/*
 * Wires the object graph behind AppComponent, which hands out one ByteBuddyTransform and one
 * AppDependencyHandlerUtil. The Builder collects an AppModule and a GeneralComponent, build checks
 * that both are present, and the private constructor runs initialize once to link every provider
 * field to the providers it reads. Objects owned by GeneralComponent are reached through small
 * adapter classes that call it again on each request. Most local bindings are wrapped in
 * DoubleCheck so that each is created once and then shared for the life of this component. A few
 * factory bindings are left unwrapped and build a new object on every request.
 */
package com.telmeren.android.buddy.di;

import com.telmeren.android.buddy.bytebuddy.ClassFileLocatorMaker;
import com.telmeren.android.buddy.bytebuddy.ClassFileLocatorMaker_Factory;
import com.telmeren.android.buddy.bytebuddy.CompoundSourceFactory;
import com.telmeren.android.buddy.bytebuddy.CompoundSourceFactory_Factory;
import com.telmeren.android.buddy.bytebuddy.FolderIteratorFactory;
import com.telmeren.android.buddy.bytebuddy.FolderIteratorFactory_Factory;
import com.telmeren.android.buddy.bytebuddy.PluginEngineProvider;
import com.telmeren.android.buddy.bytebuddy.PluginEngineProvider_Factory;
import com.telmeren.android.buddy.bytebuddy.SourceOriginForMultipleFoldersFactory;
import com.telmeren.android.buddy.bytebuddy.SourceOriginForMultipleFoldersFactory_Factory;
import com.telmeren.android.buddy.bytebuddy.TransformationLogger;
import com.telmeren.android.buddy.bytebuddy.TransformationLogger_Factory;
import com.telmeren.android.buddy.configuration.AndroidBuddyPluginConfiguration;
import com.telmeren.android.buddy.configuration.AndroidBuddyPluginConfiguration_Factory;
import com.telmeren.android.buddy.configuration.libraries.scope.LibrariesScopeMapper;
import com.telmeren.android.buddy.configuration.libraries.scope.LibrariesScopeMapper_Factory;
import com.telmeren.android.buddy.modules.libraries.AndroidBuddyLibraryPluginsExtractor;
import com.telmeren.android.buddy.modules.libraries.AndroidBuddyLibraryPluginsExtractor_Factory;
import com.telmeren.android.buddy.modules.transform.ByteBuddyTransform;
import com.telmeren.android.buddy.modules.transform.ByteBuddyTransform_Factory;
import com.telmeren.android.buddy.modules.transform.TransformInvocationDataExtractorFactory_Factory;
import com.telmeren.android.buddy.modules.transform.utils.LocalPluginsExtractor;
import com.telmeren.android.buddy.modules.transform.utils.LocalPluginsExtractor_Factory;
import com.telmeren.android.buddy.modules.transform.utils.PluginFactoriesProvider;
import com.telmeren.android.buddy.modules.transform.utils.PluginFactoriesProvider_Factory;
import com.telmeren.android.buddy.providers.AndroidBuddyExtensionProvider;
import com.telmeren.android.buddy.providers.FileTreeIteratorProvider;
import com.telmeren.android.buddy.providers.impl.DefaultLibrariesJarsProviderFactory_Factory;
import com.telmeren.android.buddy.utils.AppDependencyHandlerUtil;
import com.telmeren.android.buddy.utils.AppDependencyHandlerUtil_Factory;
import com.telmeren.android.buddy.utils.ClassLoaderCreator;
import com.telmeren.android.buddy.utils.ClassLoaderCreator_Factory;
import com.telmeren.android.common.di.GeneralComponent;
import com.telmeren.android.common.models.libinfo.LibraryInfoMapper;
import com.telmeren.android.common.providers.ProjectDependencyToolsProvider;
import com.telmeren.android.common.providers.ProjectLoggerProvider;
import com.telmeren.android.common.utils.ClassGraphProviderFactory;
import com.telmeren.android.common.utils.ClassGraphProviderFactory_Factory;
import com.telmeren.android.common.utils.DirectoryCleaner;
import com.telmeren.android.common.utils.InstantiatorWrapper;
import com.telmeren.android.common.utils.Logger;
import com.telmeren.android.common.utils.PluginsFinderFactory_Factory;
import com.telmeren.android.common.utils.android.AndroidExtensionDataProvider;
import com.telmeren.android.common.utils.android.AndroidVariantDataProviderFactory;
import com.telmeren.android.common.utils.android.AndroidVariantDataProviderFactory_Factory;
import com.telmeren.android.common.utils.android.AndroidVariantPathResolverFactory_Factory;
import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds the provider for one binding. Fields fed through DoubleCheck hand out one
   * shared instance, and the rest build or fetch a value on every get.
   */
  private Provider<ByteBuddyClassesInstantiator> byteBuddyClassesInstantiatorProvider;

  private Provider<ClassFileLocatorMaker> classFileLocatorMakerProvider;

  private Provider<InstantiatorWrapper> instantiatorWrapperProvider;

  private Provider<AndroidBuddyExtensionProvider> provideAndroidBuddyExtensionProvider;

  private Provider<LibrariesScopeMapper> librariesScopeMapperProvider;

  private Provider<AndroidBuddyPluginConfiguration> androidBuddyPluginConfigurationProvider;

  private Provider<LibraryInfoMapper> libraryInfoMapperProvider;

  private Provider<AndroidBuddyLibraryPluginsExtractor> androidBuddyLibraryPluginsExtractorProvider;

  private Provider<ClassGraphProviderFactory> classGraphProviderFactoryProvider;

  private Provider<LocalPluginsExtractor> localPluginsExtractorProvider;

  private Provider<ClassLoaderCreator> classLoaderCreatorProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ProjectLoggerProvider> projectLoggerProvider;

  private Provider<PluginFactoriesProvider> pluginFactoriesProvider;

  private Provider<TransformationLogger> transformationLoggerProvider;

  /**
   * Wrapping PluginEngineProvider_Factory in DoubleCheck turns its new-object-per-get behaviour
   * into one engine provider shared by everything in this component.
   */
  private Provider<PluginEngineProvider> pluginEngineProvider;

  private Provider<FileTreeIteratorProvider> provideFileTreeCreatorProvider;

  private Provider<FolderIteratorFactory> folderIteratorFactoryProvider;

  private Provider<SourceOriginForMultipleFoldersFactory> sourceOriginForMultipleFoldersFactoryProvider;

  private Provider<CompoundSourceFactory> compoundSourceFactoryProvider;

  private Provider<DirectoryCleaner> directoryCleanerProvider;

  private Provider<AndroidExtensionDataProvider> androidExtensionDataProvider;

  private Provider<AndroidVariantDataProviderFactory> androidVariantDataProviderFactoryProvider;

  private Provider<ByteBuddyTransform> byteBuddyTransformProvider;

  private Provider<ProjectDependencyToolsProvider> projectDependencyToolsProvider;

  private Provider<AppDependencyHandlerUtil> appDependencyHandlerUtilProvider;

  /**
   * Only Builder.build calls this, after both requirement checks, so initialize always sees a
   * non-null appModule and generalComponent.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: each factory is given provider objects already stored in
   * earlier fields. Moving a line above a field it reads would hand that factory a null provider
   * in place of the dependency.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The GeneralComponent adapters are not wrapped in DoubleCheck, so each get asks
    // generalComponent again, and any reuse of those objects is decided by GeneralComponent.
    this.byteBuddyClassesInstantiatorProvider = new GeneralByteBuddyClassesInstantiator(builder.generalComponent);
    // DoubleCheck keeps the first result of the wrapped factory and returns it on every later get,
    // locking so that concurrent first calls still end up with one instance.
    this.classFileLocatorMakerProvider = DoubleCheck.provider(ClassFileLocatorMaker_Factory.create(byteBuddyClassesInstantiatorProvider));
    this.instantiatorWrapperProvider = new GeneralInstantiatorWrapper(builder.generalComponent);
    this.provideAndroidBuddyExtensionProvider = DoubleCheck.provider(AppModule_ProvideAndroidBuddyExtensionProviderFactory.create(builder.appModule));
    // LibrariesScopeMapper takes no dependencies, so its factory is created with no arguments, but
    // it is still scoped to a single instance.
    this.librariesScopeMapperProvider = DoubleCheck.provider(LibrariesScopeMapper_Factory.create());
    // The configuration reads the AppModule extension provider and the scope mapper, both assigned
    // on the two lines above.
    this.androidBuddyPluginConfigurationProvider = DoubleCheck.provider(AndroidBuddyPluginConfiguration_Factory.create(provideAndroidBuddyExtensionProvider, librariesScopeMapperProvider));
    this.libraryInfoMapperProvider = new GeneralLibraryInfoMapper(builder.generalComponent);
    this.androidBuddyLibraryPluginsExtractorProvider = DoubleCheck.provider(AndroidBuddyLibraryPluginsExtractor_Factory.create(instantiatorWrapperProvider, androidBuddyPluginConfigurationProvider, libraryInfoMapperProvider));
    // Not wrapped in DoubleCheck, so each get on this provider builds a new
    // ClassGraphProviderFactory.
    this.classGraphProviderFactoryProvider = ClassGraphProviderFactory_Factory.create(instantiatorWrapperProvider);
    // PluginsFinderFactory_Factory is created inline and is not kept in a field, because nothing
    // else in this component uses it.
    this.localPluginsExtractorProvider = DoubleCheck.provider(LocalPluginsExtractor_Factory.create(PluginsFinderFactory_Factory.create(), classGraphProviderFactoryProvider));
    this.classLoaderCreatorProvider = DoubleCheck.provider(ClassLoaderCreator_Factory.create(instantiatorWrapperProvider));
    this.loggerProvider = new GeneralLogger(builder.generalComponent);
    this.projectLoggerProvider = new GeneralProjectLoggerProvider(builder.generalComponent);
    // Combines seven providers set above: instantiator wrapper, Byte Buddy instantiator, library
    // and local plugin extractors, class loader creator, logger and project logger provider.
    this.pluginFactoriesProvider = DoubleCheck.provider(PluginFactoriesProvider_Factory.create(instantiatorWrapperProvider, byteBuddyClassesInstantiatorProvider, androidBuddyLibraryPluginsExtractorProvider, localPluginsExtractorProvider, classLoaderCreatorProvider, loggerProvider, projectLoggerProvider));
    // A single TransformationLogger is shared, and it is fed into the plugin engine provider on
    // the next line.
    this.transformationLoggerProvider = DoubleCheck.provider(TransformationLogger_Factory.create(loggerProvider));
    this.pluginEngineProvider = DoubleCheck.provider(PluginEngineProvider_Factory.create(byteBuddyClassesInstantiatorProvider, transformationLoggerProvider, loggerProvider));
    // The file tree provider comes from AppModule and is scoped to one instance. It feeds the
    // folder iterator factory below.
    this.provideFileTreeCreatorProvider = DoubleCheck.provider(AppModule_ProvideFileTreeCreatorFactory.create(builder.appModule));
    // FolderIteratorFactory, SourceOriginForMultipleFoldersFactory and CompoundSourceFactory are
    // unscoped, so every get on these three fields builds a new factory object.
    this.folderIteratorFactoryProvider = FolderIteratorFactory_Factory.create(provideFileTreeCreatorProvider, byteBuddyClassesInstantiatorProvider);
    this.sourceOriginForMultipleFoldersFactoryProvider = SourceOriginForMultipleFoldersFactory_Factory.create(folderIteratorFactoryProvider, byteBuddyClassesInstantiatorProvider);
    this.compoundSourceFactoryProvider = CompoundSourceFactory_Factory.create(byteBuddyClassesInstantiatorProvider);
    // Directory cleaner and Android extension data are both fetched from GeneralComponent on each
    // request.
    this.directoryCleanerProvider = new GeneralDirectoryCleaner(builder.generalComponent);
    this.androidExtensionDataProvider = new GeneralAndroidExtensionDataProvider(builder.generalComponent);
    // The variant data factory is unscoped, and its path resolver factory is created inline
    // because no other binding here needs it.
    this.androidVariantDataProviderFactoryProvider = AndroidVariantDataProviderFactory_Factory.create(androidExtensionDataProvider, AndroidVariantPathResolverFactory_Factory.create(), loggerProvider);
    // ByteBuddyTransform takes thirteen dependencies and reads nearly every field above, which is
    // why it is assigned near the end. DoubleCheck makes transform() return the same object on
    // every call.
    this.byteBuddyTransformProvider = DoubleCheck.provider(ByteBuddyTransform_Factory.create(classFileLocatorMakerProvider, pluginFactoriesProvider, pluginEngineProvider, byteBuddyClassesInstantiatorProvider, sourceOriginForMultipleFoldersFactoryProvider, TransformInvocationDataExtractorFactory_Factory.create(), compoundSourceFactoryProvider, classLoaderCreatorProvider, directoryCleanerProvider, androidVariantDataProviderFactoryProvider, androidExtensionDataProvider, DefaultLibrariesJarsProviderFactory_Factory.create(), androidBuddyPluginConfigurationProvider));
    // The dependency handler chain uses only the project dependency tools adapter, so it shares no
    // state with the transform graph.
    this.projectDependencyToolsProvider = new GeneralProjectDependencyToolsProvider(builder.generalComponent);
    this.appDependencyHandlerUtilProvider = DoubleCheck.provider(AppDependencyHandlerUtil_Factory.create(projectDependencyToolsProvider));
  }

  /**
   * The same ByteBuddyTransform comes back on every call to this component. A second component
   * from another build call holds its own instance.
   */
  @Override
  public ByteBuddyTransform transform() {
    return byteBuddyTransformProvider.get();
  }

  /**
   * The same AppDependencyHandlerUtil comes back on every call to this component instance.
   */
  @Override
  public AppDependencyHandlerUtil dependencyHandlerUtil() {
    return appDependencyHandlerUtilProvider.get();
  }

  /**
   * Both setters are required and reject null at once with a NullPointerException. Calling a
   * setter again replaces the earlier value. Each build call creates an independent component with
   * its own scoped instances, though any GeneralComponent passed in is shared between them.
   */
  public static final class Builder {
    private AppModule appModule;

    private GeneralComponent generalComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder generalComponent(GeneralComponent generalComponent) {
      this.generalComponent = Preconditions.checkNotNull(generalComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the missing class when its
     * setter was never called.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(generalComponent, GeneralComponent.class);
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Each adapter class forwards get to one GeneralComponent accessor and caches nothing. If the
   * accessor returns null it throws a NullPointerException with the given message.
   */
  private static class GeneralByteBuddyClassesInstantiator implements Provider<ByteBuddyClassesInstantiator> {
    private final GeneralComponent generalComponent;

    GeneralByteBuddyClassesInstantiator(GeneralComponent generalComponent) {
      this.generalComponent = generalComponent;
    }

    @Override
    public ByteBuddyClassesInstantiator get() {
      // The null check runs on every get, so a null from GeneralComponent fails at the point of
      // injection and is never stored in a field.
      return Preconditions.checkNotNull(generalComponent.byteBuddyClassesInstantiator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeneralInstantiatorWrapper implements Provider<InstantiatorWrapper> {
    private final GeneralComponent generalComponent;

    GeneralInstantiatorWrapper(GeneralComponent generalComponent) {
      this.generalComponent = generalComponent;
    }

    @Override
    public InstantiatorWrapper get() {
      return Preconditions.checkNotNull(generalComponent.instantiatorWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the library info mapper, which only the library plugins extractor reads.
   */
  private static class GeneralLibraryInfoMapper implements Provider<LibraryInfoMapper> {
    private final GeneralComponent generalComponent;

    GeneralLibraryInfoMapper(GeneralComponent generalComponent) {
      this.generalComponent = generalComponent;
    }

    @Override
    public LibraryInfoMapper get() {
      return Preconditions.checkNotNull(generalComponent.libraryInfoMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The logger adapter is read by four bindings, and each of them triggers its own call into
   * GeneralComponent.
   */
  private static class GeneralLogger implements Provider<Logger> {
    private final GeneralComponent generalComponent;

    GeneralLogger(GeneralComponent generalComponent) {
      this.generalComponent = generalComponent;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(generalComponent.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeneralProjectLoggerProvider implements Provider<ProjectLoggerProvider> {
    private final GeneralComponent generalComponent;

    GeneralProjectLoggerProvider(GeneralComponent generalComponent) {
      this.generalComponent = generalComponent;
    }

    @Override
    public ProjectLoggerProvider get() {
      return Preconditions.checkNotNull(generalComponent.projectLoggerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the directory cleaner, which only ByteBuddyTransform reads.
   */
  private static class GeneralDirectoryCleaner implements Provider<DirectoryCleaner> {
    private final GeneralComponent generalComponent;

    GeneralDirectoryCleaner(GeneralComponent generalComponent) {
      this.generalComponent = generalComponent;
    }

    @Override
    public DirectoryCleaner get() {
      return Preconditions.checkNotNull(generalComponent.directoryCleaner(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeneralAndroidExtensionDataProvider implements Provider<AndroidExtensionDataProvider> {
    private final GeneralComponent generalComponent;

    GeneralAndroidExtensionDataProvider(GeneralComponent generalComponent) {
      this.generalComponent = generalComponent;
    }

    @Override
    public AndroidExtensionDataProvider get() {
      return Preconditions.checkNotNull(generalComponent.androidExtensionDataProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the project dependency tools, which only AppDependencyHandlerUtil reads.
   */
  private static class GeneralProjectDependencyToolsProvider implements Provider<ProjectDependencyToolsProvider> {
    private final GeneralComponent generalComponent;

    GeneralProjectDependencyToolsProvider(GeneralComponent generalComponent) {
      this.generalComponent = generalComponent;
    }

    @Override
    public ProjectDependencyToolsProvider get() {
      return Preconditions.checkNotNull(generalComponent.projectDependencyToolsProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
