/*
 * Lists the names of concrete classes implementing Byte Buddy's Plugin interface that one scan of
 * the given ClassGraph finds.
 */
package com.telmeren.android.common.utils;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import net.bytebuddy.build.Plugin;

import java.util.LinkedHashSet;
import java.util.Set;

public class PluginsFinder {
  private final ClassGraph classGraph;

  public PluginsFinder(ClassGraph classGraph) {
    this.classGraph = classGraph;
  }

  public Set<String> find() {
    // The scan result is closed on return, so the names are copied into a LinkedHashSet first,
    // keeping the scan's order and dropping duplicates.
    try (ScanResult scanResult = classGraph.scan()) {
      return new LinkedHashSet<>(scanResult.getClassesImplementing(Plugin.class.getName())
          .filter(classInfo -> !classInfo.isAbstract()).getNames());
    }
  }
}
