/*
 * Android build transform that runs Byte Buddy plugins over the app's own compiled classes. Each
 * run clears the output folder and gathers plugin classes from allowed library jars and from the
 * project's class folders. It loads those classes through class loaders layered on the variant
 * classpath. A plugin engine then reads all input folders and jars as one source and writes to one
 * output folder, resolving types from the inputs, the variant classpath and the boot classpath.
 */
package com.telmeren.android.buddy.modules.transform;

import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.Transform;
import com.android.build.api.transform.TransformInvocation;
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
import com.telmeren.android.common.utils.android.AndroidVariantDataProvider;
import com.telmeren.android.common.utils.android.AndroidVariantDataProviderFactory;
import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import net.bytebuddy.build.Plugin;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ByteBuddyTransform extends Transform {
  private final ClassFileLocatorMaker classFileLocatorMaker;
  private final PluginFactoriesProvider pluginFactoriesProvider;
  private final PluginEngineProvider pluginEngineProvider;
  private final ByteBuddyClassesInstantiator byteBuddyClassesInstantiator;
  private final SourceOriginForMultipleFoldersFactory sourceOriginForMultipleFoldersFactory;
  private final TransformInvocationDataExtractorFactory transformInvocationDataExtractorFactory;
  private final CompoundSourceFactory compoundSourceFactory;
  private final ClassLoaderCreator classLoaderCreator;
  private final DirectoryCleaner directoryCleaner;
  private final AndroidVariantDataProviderFactory androidVariantDataProviderFactory;
  private final AndroidExtensionDataProvider androidExtensionDataProvider;
  private final DefaultLibrariesJarsProviderFactory defaultLibrariesJarsProviderFactory;
  private final AndroidBuddyPluginConfiguration configuration;

  public ByteBuddyTransform(ClassFileLocatorMaker classFileLocatorMaker,
      PluginFactoriesProvider pluginFactoriesProvider, PluginEngineProvider pluginEngineProvider,
      ByteBuddyClassesInstantiator byteBuddyClassesInstantiator,
      SourceOriginForMultipleFoldersFactory sourceOriginForMultipleFoldersFactory,
      TransformInvocationDataExtractorFactory transformInvocationDataExtractorFactory,
      CompoundSourceFactory compoundSourceFactory, ClassLoaderCreator classLoaderCreator,
      DirectoryCleaner directoryCleaner, AndroidVariantDataProviderFactory androidVariantDataProviderFactory,
      AndroidExtensionDataProvider androidExtensionDataProvider,
      DefaultLibrariesJarsProviderFactory defaultLibrariesJarsProviderFactory,
      AndroidBuddyPluginConfiguration configuration) {
    this.classFileLocatorMaker = classFileLocatorMaker;
    this.pluginFactoriesProvider = pluginFactoriesProvider;
    this.pluginEngineProvider = pluginEngineProvider;
    this.byteBuddyClassesInstantiator = byteBuddyClassesInstantiator;
    this.sourceOriginForMultipleFoldersFactory = sourceOriginForMultipleFoldersFactory;
    this.transformInvocationDataExtractorFactory = transformInvocationDataExtractorFactory;
    this.compoundSourceFactory = compoundSourceFactory;
    this.classLoaderCreator = classLoaderCreator;
    this.directoryCleaner = directoryCleaner;
    this.androidVariantDataProviderFactory = androidVariantDataProviderFactory;
    this.androidExtensionDataProvider = androidExtensionDataProvider;
    this.defaultLibrariesJarsProviderFactory = defaultLibrariesJarsProviderFactory;
    this.configuration = configuration;
  }

  @Override
  public String getName() {
    // The transform API derives task and intermediate folder names from this name.
    return "androidBuddy";
  }

  @Override
  public Set<QualifiedContent.ContentType> getInputTypes() {
    // Only class files are consumed; other content types are not inputs of this transform.
    return Collections.singleton(QualifiedContent.DefaultContentType.CLASSES);
  }

  @Override
  public Set<? super QualifiedContent.Scope> getScopes() {
    // Only the app module's own classes are inputs. Library jars are still read from the variant
    // classpath for plugin discovery and type resolution.
    return Collections.singleton(QualifiedContent.Scope.PROJECT);
  }

  @Override
  public boolean isIncremental() {
    // Every run is a full rebuild, which is why transform clears the output folder before writing.
    return false;
  }

  @Override
  public void transform(TransformInvocation transformInvocation) throws IOException {
    // The extractor builds new folder and jar sets on each call, so every read below gets a fresh,
    // unordered set.
    TransformInvocationDataExtractor data = transformInvocationDataExtractorFactory.create(transformInvocation);
    AndroidVariantDataProvider variant = androidVariantDataProviderFactory.create(data.getVariantName());
    // Cleared before anything is written; since runs are not incremental, classes left over from
    // an earlier run would otherwise stay in the output.
    directoryCleaner.cleanDirectory(data.getOutputFolder());
    // Loader over the variant's compile classpath with the plugin's own loader as parent, so
    // library plugins can resolve the Byte Buddy types the Gradle plugin uses.
    ClassLoader librariesClassLoader = classLoaderCreator.create(variant.getClasspath(), getClass().getClassLoader());
    // Library plugins come only from jars the scope allows; with scope none the jar set is empty.
    // Local plugins come from the input folders and load through a child of the libraries loader.
    List<Plugin.Factory> factories = pluginFactoriesProvider.getFactories(data.getInputFolders(),
        defaultLibrariesJarsProviderFactory.create(configuration, variant).getLibrariesJars(), librariesClassLoader);

    // Insertion-ordered: the combined folder source comes first, then one jar source per input
    // jar.
    Set<Plugin.Engine.Source> sources = new LinkedHashSet<>();
    sources.add(sourceOriginForMultipleFoldersFactory.create(data.getInputFolders()));
    for (File jar : data.getInputJars()) {
      sources.add(byteBuddyClassesInstantiator.makeJarSource(jar));
    }
    // Locator order is input folders, input jars, variant classpath, then boot classpath. The
    // first entry holding a class wins, so project classes shadow same-named library classes, and
    // a file listed twice keeps its first position.
    Set<File> classpath = new LinkedHashSet<>(data.getInputFolders());
    classpath.addAll(data.getInputJars());
    classpath.addAll(variant.getClasspath());
    classpath.addAll(androidExtensionDataProvider.getBootClasspath());

    // Every element of the compound source is offered to every plugin made by the factories. Each
    // plugin's matches decides what it changes, and the results go into the cleared output folder.
    pluginEngineProvider.makeEngine(classFileLocatorMaker.make(classpath)).apply(compoundSourceFactory.create(sources),
        byteBuddyClassesInstantiator.makeFolderTarget(data.getOutputFolder()), factories);
  }
}
