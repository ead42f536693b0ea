/*
 * Adds the Byte Buddy jar that the Gradle plugin itself loaded to the project's compileOnly
 * configuration, so project code compiles against it without packaging it.
 */
package com.telmeren.android.buddy.utils;

import com.telmeren.android.common.providers.ProjectDependencyToolsProvider;

import net.bytebuddy.build.Plugin;

import javax.inject.Inject;

public class AppDependencyHandlerUtil {
  private final ProjectDependencyToolsProvider projectDependencyToolsProvider;

  @Inject
  public AppDependencyHandlerUtil(ProjectDependencyToolsProvider projectDependencyToolsProvider) {
    this.projectDependencyToolsProvider = projectDependencyToolsProvider;
  }

  public void addByteBuddyToCompileOnly() {
    // The jar is located from where Plugin was loaded, so the project compiles against the same
    // Byte Buddy that runs the transform.
    projectDependencyToolsProvider.getDependencyHandler().add("compileOnly",
        projectDependencyToolsProvider.getFiles(Plugin.class.getProtectionDomain().getCodeSource().getLocation()));
  }
}
