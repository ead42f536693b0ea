// Stand-in for the Android Gradle Plugin: a java project whose transforms run before assembleDebug.
package com.android.build.gradle;

import com.android.build.api.transform.Transform;
import com.android.build.gradle.api.ApplicationVariant;

import org.gradle.api.GradleException;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.plugins.JavaPlugin;

public class AppPlugin implements Plugin<Project> {
  @Override
  public void apply(Project project) {
    // Applies the Java plugin for compile tasks and source sets, which the Android Gradle Plugin
    // itself never applies.
    project.getPluginManager().apply(JavaPlugin.class);
    AppExtension android = new AppExtension(
        new ApplicationVariant("debug", project.getConfigurations().getByName("runtimeClasspath")));
    project.getExtensions().add("android", android);
    project.afterEvaluate(evaluated -> {
      Task assemble = project.getTasks().create("assembleDebug");
      for (Transform transform : android.getTransforms()) {
        String name = transform.getName();
        Task task = project.getTasks().create(
            "transformClassesWith" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "ForDebug");
        task.dependsOn("classes");
        task.doLast(self -> {
          try {
            transform.transform(new DebugTransformInvocation(project, transform));
          } catch (Exception e) {
            throw new GradleException(e.getMessage(), e);
          }
        });
        assemble.dependsOn(task);
      }
    });
  }
}
