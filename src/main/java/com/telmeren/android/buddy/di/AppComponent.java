/*
 * Exposes the two objects the Gradle plugin takes from the graph: the transform and the helper
 * that adds dependencies.
 */
package com.telmeren.android.buddy.di;

import com.telmeren.android.buddy.modules.transform.ByteBuddyTransform;
import com.telmeren.android.buddy.utils.AppDependencyHandlerUtil;

public interface AppComponent {
  ByteBuddyTransform transform();

  AppDependencyHandlerUtil dependencyHandlerUtil();
}
