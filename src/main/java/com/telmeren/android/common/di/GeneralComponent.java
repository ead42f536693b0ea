/*
 * Dagger component for the shared services, built with the Gradle project bound as an instance so
 * any of them can inject it. AndroidBuddyPlugin builds it first and hands it to the app component
 * as a dependency. That is how the transform classes receive the instantiators, logger, cleaner
 * and Android data providers.
 */
package com.telmeren.android.common.di;

import com.telmeren.android.common.models.libinfo.LibraryInfoMapper;
import com.telmeren.android.common.providers.ProjectDependencyToolsProvider;
import com.telmeren.android.common.providers.ProjectLoggerProvider;
import com.telmeren.android.common.utils.DirectoryCleaner;
import com.telmeren.android.common.utils.InstantiatorWrapper;
import com.telmeren.android.common.utils.Logger;
import com.telmeren.android.common.utils.android.AndroidExtensionDataProvider;
import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import dagger.BindsInstance;
import dagger.Component;

import org.gradle.api.Project;

@Component
public interface GeneralComponent {
  ByteBuddyClassesInstantiator byteBuddyClassesInstantiator();

  InstantiatorWrapper instantiatorWrapper();

  LibraryInfoMapper libraryInfoMapper();

  Logger logger();

  ProjectLoggerProvider projectLoggerProvider();

  DirectoryCleaner directoryCleaner();

  AndroidExtensionDataProvider androidExtensionDataProvider();

  ProjectDependencyToolsProvider projectDependencyToolsProvider();

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder project(Project project);

    GeneralComponent build();
  }
}
