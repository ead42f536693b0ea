/*
 * Gives injected code the project's dependency handler and a way to build file collections from
 * paths, reading both from the Gradle project passed in at construction each time a method is
 * called.
 */
package com.telmeren.android.common.providers;

import org.gradle.api.Project;
import org.gradle.api.artifacts.dsl.DependencyHandler;
import org.gradle.api.file.ConfigurableFileCollection;

import javax.inject.Inject;

public class ProjectDependencyToolsProvider {
  private final Project project;

  @Inject
  public ProjectDependencyToolsProvider(Project project) {
    this.project = project;
  }

  public DependencyHandler getDependencyHandler() {
    return project.getDependencies();
  }

  public ConfigurableFileCollection getFiles(Object... paths) {
    return project.files(paths);
  }
}
