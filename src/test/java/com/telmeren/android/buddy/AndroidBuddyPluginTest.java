/*
 * Tests the com.telmeren.android.buddy Gradle plugin on a ProjectBuilder project with the Android
 * application plugin applied. It checks that Byte Buddy lands on compileClasspath, that the
 * registered transform applies plugin classes found among the project's own compiled classes, and
 * that plugins named in a library jar's properties are applied as the librariesScope setting says.
 * Helpers build the project, write a library jar, save a class app.Target, run the first
 * registered transform directly and load app.Target back from the transform output.
 */
package com.telmeren.android.buddy;

import static org.junit.jupiter.api.Assertions.*;

import com.android.build.gradle.AppExtension;
import com.android.build.gradle.DebugTransformInvocation;
import com.telmeren.android.buddy.extension.AndroidBuddyExtension;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.build.Plugin;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.ClassFileLocator;
import net.bytebuddy.dynamic.DynamicType;

import org.gradle.api.Project;
import org.gradle.api.logging.Logger;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

class AndroidBuddyPluginTest {
  /**
   * Test plugin that adds a String field named added to app.Target only; its Logger constructor
   * receives what the reflective factory's Logger argument resolver supplies.
   */
  public static class AddField implements Plugin {
    public AddField(Logger logger) {
    }

    @Override
    public boolean matches(TypeDescription target) {
      return target.getName().equals("app.Target");
    }

    @Override
    public DynamicType.Builder<?> apply(DynamicType.Builder<?> builder, TypeDescription type, ClassFileLocator locator) {
      return builder.defineField("added", String.class);
    }

    @Override
    public void close() {
    }
  }

  /**
   * Properties with id library and a plugins list padded with spaces and empty entries around the
   * one class name; the passing 'all' case shows such padding is accepted.
   */
  private static final String LIBRARY = "id=library\nplugins= , " + AddField.class.getName() + " ,";

  @Test
  void applyPutsByteBuddyInCompileOnly() throws Exception {
    // Compares against the jar or folder that Byte Buddy's Plugin class was loaded from.
    assertTrue(project("all").getConfigurations().getByName("compileClasspath").getFiles()
        .contains(new File(Plugin.class.getProtectionDomain().getCodeSource().getLocation().toURI())));
  }

  @Test
  void transformAppliesLocalPluginOfEveryClassFolderAndCopiesOtherClasses() throws Exception {
    Project project = project("all");
    // The groovy plugin adds a groovy class folder to main's output, so the transform gets two
    // class folders as directory inputs.
    project.getPluginManager().apply("groovy");
    File classes = new File(project.getBuildDir(), "classes/java/main");
    // Writes AddField's class file into the java class folder, so the plugin is found among the
    // project's own classes rather than in a library.
    new ByteBuddy().redefine(AddField.class).make().saveIn(classes);
    // app.Target goes into the groovy folder, apart from the plugin, so passing shows plugins
    // reach classes of every folder.
    assertTrue(transformAddsField(project, "groovy"));
    String plugin = AddField.class.getName().replace('.', '/') + ".class";
    // The plugin class itself must reach the output byte for byte unchanged, at the same relative
    // path under the output's classes folder.
    assertArrayEquals(Files.readAllBytes(new File(classes, plugin).toPath()), Files.readAllBytes(
        new File(project.getBuildDir(), "intermediates/transforms/androidBuddy/debug/classes/" + plugin).toPath()));
  }

  @Test
  void transformAppliesLibraryPluginsAsLibrariesScopeSays() throws Exception {
    // Scope all applies plugins from every library jar; only applies those whose id is listed;
    // none applies none.
    assertTrue(libraryAddsField(LIBRARY, "all"));
    assertTrue(libraryAddsField(LIBRARY, "only", "library"));
    assertFalse(libraryAddsField(LIBRARY, "only", "other"));
    assertFalse(libraryAddsField(LIBRARY, "none"));
    // Any other scope value fails with a message naming the three accepted values.
    assertTrue(assertThrows(IllegalArgumentException.class, () -> libraryAddsField(LIBRARY, "some")).getMessage()
        .contains("'all', 'none' or 'only'"));
    // Properties with no id that name a class a.A that does not exist are rejected even under all.
    assertThrows(IllegalArgumentException.class, () -> libraryAddsField("plugins=a.A", "all"));
  }

  /**
   * Builds a fresh project, applying the Android application plugin before the buddy plugin, then
   * sets the buddy extension's scope and library ids.
   */
  private static Project project(String librariesScope, String... libraries) {
    Project project = ProjectBuilder.builder().build();
    project.getPluginManager().apply("com.android.application");
    project.getPluginManager().apply("com.telmeren.android.buddy");
    AndroidBuddyExtension extension = project.getExtensions().getByType(AndroidBuddyExtension.class);
    extension.setLibrariesScope(librariesScope);
    extension.setLibraries(Arrays.asList(libraries));
    return project;
  }

  private static boolean libraryAddsField(String properties, String librariesScope, String... libraries) throws Exception {
    Project project = project(librariesScope, libraries);
    File jar = new File(project.getProjectDir(), "library.jar");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
      out.putNextEntry(new JarEntry("META-INF/buddy-library.properties"));
      // getBytes uses the platform default charset; the jar holds only this one properties entry.
      out.write(properties.getBytes());
    }
    // runtimeOnly puts the jar on runtimeClasspath, which backs the debug variant's runtime
    // configuration.
    project.getDependencies().add("runtimeOnly", project.files(jar));
    return transformAddsField(project, "java");
  }

  private static boolean transformAddsField(Project project, String language) throws Exception {
    // Saves an empty subclass of Object named app.Target into classes/<language>/main, for example
    // classes/java/main; it declares no fields, so any field found later was added by the
    // transform.
    new ByteBuddy().subclass(Object.class).name("app.Target").make()
        .saveIn(new File(project.getBuildDir(), "classes/" + language + "/main"));
    AppExtension android = project.getExtensions().getByType(AppExtension.class);
    // Runs the first registered transform directly with a debug invocation instead of through
    // Gradle tasks.
    android.getTransforms().get(0).transform(new DebugTransformInvocation(project, android.getTransforms().get(0)));
    URL output = new File(project.getBuildDir(), "intermediates/transforms/androidBuddy/debug/classes/").toURI().toURL();
    // A null parent leaves only the bootstrap loader behind it, so app.Target is read from the
    // output folder and not from the test classpath; any declared field means a plugin changed it.
    return new URLClassLoader(new URL[] {output}, null).loadClass("app.Target").getDeclaredFields().length > 0;
  }
}
