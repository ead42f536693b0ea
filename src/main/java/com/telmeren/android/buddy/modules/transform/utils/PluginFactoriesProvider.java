/*
 * Turns plugin class names into Byte Buddy plugin factories. Library plugin names are read from
 * allowed jars and loaded through the libraries class loader. Local names are found in the project
 * folders and loaded through a child loader over those folders, whose parent is the libraries
 * loader, so local plugins can reference library classes. Library factories come before local ones
 * in the returned list.
 */
package com.telmeren.android.buddy.modules.transform.utils;

import com.telmeren.android.buddy.modules.libraries.AndroidBuddyLibraryPluginsExtractor;
import com.telmeren.android.buddy.utils.ClassLoaderCreator;
import com.telmeren.android.common.providers.ProjectLoggerProvider;
import com.telmeren.android.common.utils.InstantiatorWrapper;
import com.telmeren.android.common.utils.Logger;
import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import net.bytebuddy.build.Plugin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class PluginFactoriesProvider {
  private final InstantiatorWrapper instantiatorWrapper;
  private final ByteBuddyClassesInstantiator byteBuddyClassesInstantiator;
  private final AndroidBuddyLibraryPluginsExtractor libraryPluginsExtractor;
  private final LocalPluginsExtractor localPluginsExtractor;
  private final ClassLoaderCreator classLoaderCreator;
  private final Logger logger;
  private final ProjectLoggerProvider projectLoggerProvider;

  @Inject
  public PluginFactoriesProvider(InstantiatorWrapper instantiatorWrapper,
      ByteBuddyClassesInstantiator byteBuddyClassesInstantiator,
      AndroidBuddyLibraryPluginsExtractor libraryPluginsExtractor, LocalPluginsExtractor localPluginsExtractor,
      ClassLoaderCreator classLoaderCreator, Logger logger, ProjectLoggerProvider projectLoggerProvider) {
    this.instantiatorWrapper = instantiatorWrapper;
    this.byteBuddyClassesInstantiator = byteBuddyClassesInstantiator;
    this.libraryPluginsExtractor = libraryPluginsExtractor;
    this.localPluginsExtractor = localPluginsExtractor;
    this.classLoaderCreator = classLoaderCreator;
    this.logger = logger;
    this.projectLoggerProvider = projectLoggerProvider;
  }

  /**
   * Both name sets are computed before any class is loaded, and a jar read failure propagates as
   * IOException. A name found in both sets yields two factories, one per loader.
   */
  public List<Plugin.Factory> getFactories(Set<File> localFolders, Set<File> librariesJars,
      ClassLoader librariesClassLoader) throws IOException {
    Set<String> libraryPluginNames = libraryPluginsExtractor.extractPluginNames(librariesJars);
    Set<String> localPluginNames = localPluginsExtractor.getLocalPluginNames(localFolders);
    logger.info("Library plugins: {}, local plugins: {}", libraryPluginNames, localPluginNames);
    List<Plugin.Factory> factories = new ArrayList<>();
    addFactories(factories, libraryPluginNames, librariesClassLoader);
    // A new loader over the local folders is created for every call.
    addFactories(factories, localPluginNames, classLoaderCreator.create(localFolders, librariesClassLoader));
    return factories;
  }

  /**
   * Loads each class without running its static initializer, requires it to be a Plugin, and wraps
   * it in a reflective factory along with the project logger. A class that is not a Plugin throws
   * ClassCastException, and a missing class becomes IllegalStateException, so one bad name fails
   * the whole transform.
   */
  private void addFactories(List<Plugin.Factory> factories, Set<String> names, ClassLoader classLoader) {
    for (String name : names) {
      try {
        factories.add(byteBuddyClassesInstantiator.makeReflectivePluginFactory(
            instantiatorWrapper.getClassForName(name, false, classLoader).asSubclass(Plugin.class),
            projectLoggerProvider.getLogger()));
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
