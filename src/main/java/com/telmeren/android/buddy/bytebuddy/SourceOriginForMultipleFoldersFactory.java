/*
 * Creates multi-folder sources that share the injected folder iterator factory and instantiator,
 * so callers supply only the folders.
 */
package com.telmeren.android.buddy.bytebuddy;

import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;

public class SourceOriginForMultipleFoldersFactory {
  private final FolderIteratorFactory folderIteratorFactory;
  private final ByteBuddyClassesInstantiator instantiator;

  @Inject
  public SourceOriginForMultipleFoldersFactory(FolderIteratorFactory folderIteratorFactory,
      ByteBuddyClassesInstantiator instantiator) {
    this.folderIteratorFactory = folderIteratorFactory;
    this.instantiator = instantiator;
  }

  /**
   * The set is stored by reference and not copied, so changing it after this call changes what the
   * source lists.
   */
  public SourceOriginForMultipleFolders create(Set<File> folders) {
    return new SourceOriginForMultipleFolders(folders, folderIteratorFactory, instantiator);
  }
}
