/*
 * Gradle entry point. It registers the androidBuddy extension and builds the dependency graph from
 * the project, with the general component feeding the app component. It then adds the Byte Buddy
 * jar to compileOnly and registers the bytecode transform on the Android application extension.
 */
package com.telmeren.android.buddy;

import com.android.build.gradle.AppExtension;
import com.telmeren.android.buddy.di.AppComponent;
import com.telmeren.android.buddy.di.AppModule;
import com.telmeren.android.buddy.di.DaggerAppComponent;
import com.telmeren.android.buddy.extension.AndroidBuddyExtension;
import com.telmeren.android.common.di.DaggerGeneralComponent;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class AndroidBuddyPlugin implements Plugin<Project> {
  @Override
  public void apply(Project project) {
    // The extension must exist before the transform runs, because configuration is read through it
    // lazily at transform time.
    project.getExtensions().create("androidBuddy", AndroidBuddyExtension.class);
    AppComponent appComponent = DaggerAppComponent.builder().appModule(new AppModule(project))
        .generalComponent(DaggerGeneralComponent.builder().project(project).build()).build();
    appComponent.dependencyHandlerUtil().addByteBuddyToCompileOnly();
    // getByType throws if the Android application plugin has not been applied before this plugin.
    project.getExtensions().getByType(AppExtension.class).registerTransform(appComponent.transform());
  }
}
