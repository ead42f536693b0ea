/*
 * Decides which libraries may contribute plugins: all of them, none, or only those whose ids are
 * listed.
 */
package com.telmeren.android.buddy.configuration.libraries.scope;

import java.util.Set;

public class LibrariesScope {
  public enum Type { ALL, NONE, ONLY }

  private final Type type;
  private final Set<String> ids;

  public LibrariesScope(Type type, Set<String> ids) {
    this.type = type;
    this.ids = ids;
  }

  public Type getType() {
    return type;
  }

  /**
   * NONE never includes. For ONLY with ids {a}, includes("a") is true and includes("b") is false.
   */
  public boolean includes(String libraryId) {
    return type == Type.ALL || (type == Type.ONLY && ids.contains(libraryId));
  }
}
