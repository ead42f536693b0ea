/*
 * Forwards debug, info and error messages to the Gradle project logger, looking the logger up
 * through the provider on every call.
 */
package com.telmeren.android.common.utils;

import com.telmeren.android.common.providers.ProjectLoggerProvider;

import javax.inject.Inject;

public class Logger {
  private final ProjectLoggerProvider projectLoggerProvider;

  @Inject
  public Logger(ProjectLoggerProvider projectLoggerProvider) {
    this.projectLoggerProvider = projectLoggerProvider;
  }

  /**
   * The format uses {} placeholders filled in order from args, so ("Variant {}", "debug") logs
   * Variant debug.
   */
  public void debug(String format, Object... args) {
    projectLoggerProvider.getLogger().debug(format, args);
  }

  public void info(String format, Object... args) {
    projectLoggerProvider.getLogger().info(format, args);
  }

  public void error(String format, Object... args) {
    projectLoggerProvider.getLogger().error(format, args);
  }
}
