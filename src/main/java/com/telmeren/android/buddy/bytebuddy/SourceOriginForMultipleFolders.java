/*
 * Presents several class folders as one Byte Buddy source. The object is both the source and its
 * own origin: it lists every file under every folder as an element and resolves types through a
 * compound locator over those folders. Reading returns the same object, and close does nothing
 * because no resource is opened.
 */
package com.telmeren.android.buddy.bytebuddy;

import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import net.bytebuddy.ClassFileVersion;
import net.bytebuddy.build.Plugin;
import net.bytebuddy.dynamic.ClassFileLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.stream.Collectors;

public class SourceOriginForMultipleFolders implements Plugin.Engine.Source, Plugin.Engine.Source.Origin {
  private final Set<File> folders;
  private final FolderIteratorFactory folderIteratorFactory;
  private final ByteBuddyClassesInstantiator instantiator;

  public SourceOriginForMultipleFolders(Set<File> folders, FolderIteratorFactory folderIteratorFactory,
      ByteBuddyClassesInstantiator instantiator) {
    this.folders = folders;
    this.folderIteratorFactory = folderIteratorFactory;
    this.instantiator = instantiator;
  }

  /**
   * May be called more than once; each call returns this object, and its iterator rebuilds the
   * element list every time.
   */
  @Override
  public Plugin.Engine.Source.Origin read() {
    return this;
  }

  @Override
  public Manifest getManifest() {
    // Folders carry no jar manifest, so Byte Buddy's no-manifest constant is returned.
    return NO_MANIFEST;
  }

  @Override
  public ClassFileLocator toClassFileLocator(ClassFileVersion classFileVersion) {
    // A new locator is built on every call, and the requested class file version is not used.
    return instantiator.makeCompoundClassFileLocator(
        folders.stream().map(instantiator::makeFolderClassFileLocator).collect(Collectors.toList()));
  }

  @Override
  public Iterator<Plugin.Engine.Source.Element> iterator() {
    // Folders are visited in the set's iteration order. Each call walks the disk again, so the
    // result reflects the current folder contents.
    List<Plugin.Engine.Source.Element> elements = new ArrayList<>();
    for (File folder : folders) {
      folderIteratorFactory.create(folder).forEachRemaining(elements::add);
    }
    return elements.iterator();
  }

  @Override
  public void close() {
  }
}
