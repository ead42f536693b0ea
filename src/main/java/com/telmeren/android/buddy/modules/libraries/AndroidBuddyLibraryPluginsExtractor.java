/*
 * Collects the plugin class names that library jars declare. Each jar is opened, and its
 * META-INF/buddy-library.properties entry is parsed into a library id and plugin names. Names are
 * kept only when the configured scope includes that id.
 */
package com.telmeren.android.buddy.modules.libraries;

import com.telmeren.android.buddy.configuration.AndroidBuddyPluginConfiguration;
import com.telmeren.android.common.models.libinfo.LibraryInfo;
import com.telmeren.android.common.models.libinfo.LibraryInfoMapper;
import com.telmeren.android.common.utils.InstantiatorWrapper;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.inject.Inject;

public class AndroidBuddyLibraryPluginsExtractor {
  private final InstantiatorWrapper instantiatorWrapper;
  private final AndroidBuddyPluginConfiguration configuration;
  private final LibraryInfoMapper libraryInfoMapper;

  @Inject
  public AndroidBuddyLibraryPluginsExtractor(InstantiatorWrapper instantiatorWrapper,
      AndroidBuddyPluginConfiguration configuration, LibraryInfoMapper libraryInfoMapper) {
    this.instantiatorWrapper = instantiatorWrapper;
    this.configuration = configuration;
    this.libraryInfoMapper = libraryInfoMapper;
  }

  /**
   * Returns a set, so a plugin named by two jars appears once. Jars without the descriptor entry
   * are skipped, and an IOException from any jar aborts the whole scan.
   */
  public Set<String> extractPluginNames(Set<File> jars) throws IOException {
    Set<String> pluginNames = new HashSet<>();
    for (File jar : jars) {
      // try-with-resources closes the jar even when parsing throws, which also releases the entry
      // stream opened below.
      try (JarFile jarFile = instantiatorWrapper.getJarFile(jar)) {
        JarEntry entry = jarFile.getJarEntry("META-INF/buddy-library.properties");
        if (entry == null) {
          continue;
        }
        Properties properties = new Properties();
        properties.load(jarFile.getInputStream(entry));
        // A descriptor without an id throws IllegalArgumentException and stops the scan.
        LibraryInfo libraryInfo = libraryInfoMapper.fromProperties(properties);
        // The scope is mapped again for every jar that has a descriptor, so an invalid scope
        // string fails here.
        if (configuration.getLibrariesScope().includes(libraryInfo.getId())) {
          pluginNames.addAll(libraryInfo.getPluginNames());
        }
      }
    }
    return pluginNames;
  }
}
