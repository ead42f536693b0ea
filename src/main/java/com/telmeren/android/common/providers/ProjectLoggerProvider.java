/*
 * Hands out the Gradle project's logger, fetched from the injected project each time getLogger is
 * called.
 */
package com.telmeren.android.common.providers;

import org.gradle.api.Project;
import org.gradle.api.logging.Logger;

import javax.inject.Inject;

public class ProjectLoggerProvider {
  private final Project project;

  @Inject
  public ProjectLoggerProvider(Project project) {
    this.project = project;
  }

  public Logger getLogger() {
    return project.getLogger();
  }
}
