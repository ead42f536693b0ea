/*
 * Maps the extension's librariesScope string to a LibrariesScope; the library ids are taken only
 * in 'only' mode.
 */
package com.telmeren.android.buddy.configuration.libraries.scope;

import com.telmeren.android.buddy.extension.AndroidBuddyExtension;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

public class LibrariesScopeMapper {
  @Inject
  public LibrariesScopeMapper() {
  }

  public LibrariesScope map(AndroidBuddyExtension extension) {
    // Matching is exact and case sensitive, so 'All' is rejected. A null scope string throws
    // NullPointerException from the switch.
    switch (extension.getLibrariesScope()) {
      case "all":
        return new LibrariesScope(LibrariesScope.Type.ALL, Collections.emptySet());
      case "none":
        return new LibrariesScope(LibrariesScope.Type.NONE, Collections.emptySet());
      case "only":
        // Copied into a set so duplicates collapse and later edits to the list do not change the
        // scope. An empty list includes nothing.
        return new LibrariesScope(LibrariesScope.Type.ONLY, new HashSet<>(extension.getLibraries()));
      default:
        throw new IllegalArgumentException(
            "librariesScope must be 'all', 'none' or 'only', not " + extension.getLibrariesScope());
    }
  }
}
