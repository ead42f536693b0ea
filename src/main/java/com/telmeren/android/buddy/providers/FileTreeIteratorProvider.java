/*
 * Yields the files under a folder; AppModule backs it with a Gradle file tree.
 */
package com.telmeren.android.buddy.providers;

import java.io.File;
import java.util.Iterator;

public interface FileTreeIteratorProvider {
  Iterator<File> createFileTreeIterator(File folder);
}
