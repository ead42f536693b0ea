/*
 * Reads the android extension of the injected project and its boot classpath, looking the
 * extension up anew on each call.
 */
package com.telmeren.android.common.utils.android;

import com.android.build.gradle.AppExtension;

import org.gradle.api.Project;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class AndroidExtensionDataProvider {
  private final Project project;

  @Inject
  public AndroidExtensionDataProvider(Project project) {
    this.project = project;
  }

  public AppExtension getAndroidExtension() {
    // getByType throws if no AppExtension is registered, so the Android application plugin has to
    // be applied before this is called.
    return project.getExtensions().getByType(AppExtension.class);
  }

  public List<File> getBootClasspath() {
    return getAndroidExtension().getBootClasspath();
  }
}
