/*
 * Builds one class file locator over a set of classpath entries. Directories are read as class
 * folders and other files as jars, and the plugin's own class loader is the last fallback.
 */
package com.telmeren.android.buddy.bytebuddy;

import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import net.bytebuddy.dynamic.ClassFileLocator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ClassFileLocatorMaker {
  private final ByteBuddyClassesInstantiator instantiator;

  @Inject
  public ClassFileLocatorMaker(ByteBuddyClassesInstantiator instantiator) {
    this.instantiator = instantiator;
  }

  /**
   * Lookup follows the set's iteration order and the first locator holding a class wins, so
   * callers pass an insertion-ordered set.
   */
  public ClassFileLocator make(Set<File> files) throws IOException {
    List<ClassFileLocator> locators = new ArrayList<>();
    // Any entry that is not an existing directory, including a missing path, is handed to the jar
    // locator.
    for (File file : files) {
      locators.add(file.isDirectory()
          ? instantiator.makeFolderClassFileLocator(file)
          : instantiator.makeJarClassFileLocator(file));
    }
    // Byte Buddy is on compileOnly only.
    locators.add(instantiator.makeClassLoaderClassFileLocator(getClass().getClassLoader()));
    return instantiator.makeCompoundClassFileLocator(locators);
  }
}
