/*
 * Lists every file under a folder as Byte Buddy source elements, building each element from the
 * root folder together with the file.
 */
package com.telmeren.android.buddy.bytebuddy;

import com.telmeren.android.buddy.providers.FileTreeIteratorProvider;
import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import net.bytebuddy.build.Plugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class FolderIteratorFactory {
  private final FileTreeIteratorProvider fileTreeIteratorProvider;
  private final ByteBuddyClassesInstantiator instantiator;

  @Inject
  public FolderIteratorFactory(FileTreeIteratorProvider fileTreeIteratorProvider,
      ByteBuddyClassesInstantiator instantiator) {
    this.fileTreeIteratorProvider = fileTreeIteratorProvider;
    this.instantiator = instantiator;
  }

  /**
   * Walks the whole tree before returning, so the iterator is a snapshot: files added afterwards
   * are not seen, and the full list is held in memory. An empty folder yields an empty iterator.
   */
  public Iterator<Plugin.Engine.Source.Element> create(File folder) {
    List<Plugin.Engine.Source.Element> elements = new ArrayList<>();
    // The root is passed alongside each file so every element knows which folder it was found
    // under.
    fileTreeIteratorProvider.createFileTreeIterator(folder)
        .forEachRemaining(file -> elements.add(instantiator.makeFileElement(folder, file)));
    return elements.iterator();
  }
}
