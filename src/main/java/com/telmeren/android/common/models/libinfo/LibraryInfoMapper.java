/*
 * Parses a library's descriptor properties into LibraryInfo.
 */
package com.telmeren.android.common.models.libinfo;

import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

import javax.inject.Inject;

public class LibraryInfoMapper {
  @Inject
  public LibraryInfoMapper() {
  }

  public LibraryInfo fromProperties(Properties properties) {
    String id = properties.getProperty("id");
    // A missing or blank id fails the whole scan. The id is stored untrimmed, so it must match the
    // configured ids exactly.
    if (id == null || id.trim().isEmpty()) {
      throw new IllegalArgumentException("META-INF/buddy-library.properties has no id");
    }
    Set<String> pluginNames = new LinkedHashSet<>();
    // Names are comma separated, trimmed, with empties dropped and duplicates kept once in
    // first-seen order: " a, ,b,a" gives [a, b]. A missing plugins key gives an empty set.
    for (String name : properties.getProperty("plugins", "").split(",")) {
      if (!name.trim().isEmpty()) {
        pluginNames.add(name.trim());
      }
    }
    return new LibraryInfo(id, pluginNames);
  }
}
