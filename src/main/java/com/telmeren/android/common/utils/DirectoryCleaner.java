/*
 * Resets a folder to an existing, empty state.
 */
package com.telmeren.android.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.inject.Inject;

public class DirectoryCleaner {
  @Inject
  public DirectoryCleaner() {
  }

  public void cleanDirectory(File folder) throws IOException {
    if (folder.exists()) {
      try (Stream<Path> paths = Files.walk(folder.toPath())) {
        // Reverse order sorts a/b/c before a/b, so children are deleted before their folder, which
        // must be empty for File.delete; the root itself goes too and is recreated below.
        paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
      }
    }
    Files.createDirectories(folder.toPath());
  }
}
