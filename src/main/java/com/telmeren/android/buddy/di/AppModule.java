/*
 * Provides objects bound to the Gradle project: a lazy lookup of the extension and a file tree
 * walker.
 */
package com.telmeren.android.buddy.di;

import com.telmeren.android.buddy.extension.AndroidBuddyExtension;
import com.telmeren.android.buddy.providers.AndroidBuddyExtensionProvider;
import com.telmeren.android.buddy.providers.FileTreeIteratorProvider;

import dagger.Module;
import dagger.Provides;

import org.gradle.api.Project;

@Module
public class AppModule {
  private final Project project;

  public AppModule(Project project) {
    this.project = project;
  }

  @Provides
  AndroidBuddyExtensionProvider provideAndroidBuddyExtensionProvider() {
    // Looks the extension up each time it is asked rather than when the module is built, so it
    // reflects the build script's settings.
    return () -> project.getExtensions().getByType(AndroidBuddyExtension.class);
  }

  @Provides
  FileTreeIteratorProvider provideFileTreeCreator() {
    // Gradle's file tree yields files recursively and skips directories.
    return folder -> project.fileTree(folder).iterator();
  }
}
