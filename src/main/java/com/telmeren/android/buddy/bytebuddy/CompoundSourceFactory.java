/*
 * Merges several plugin engine sources into one compound source, so the engine processes folders
 * and jars in a single pass.
 */
package com.telmeren.android.buddy.bytebuddy;

import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import net.bytebuddy.build.Plugin;

import java.util.Set;

import javax.inject.Inject;

public class CompoundSourceFactory {
  private final ByteBuddyClassesInstantiator instantiator;

  @Inject
  public CompoundSourceFactory(ByteBuddyClassesInstantiator instantiator) {
    this.instantiator = instantiator;
  }

  /**
   * Delegates to the instantiator. ByteBuddyTransform passes an insertion-ordered set with the
   * folder source first.
   */
  public Plugin.Engine.Source create(Set<Plugin.Engine.Source> sources) {
    return instantiator.makeCompoundSource(sources);
  }
}
