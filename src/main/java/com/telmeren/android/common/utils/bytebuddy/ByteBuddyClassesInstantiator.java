/*
 * Builds the Byte Buddy pieces a class transform needs: locators that read class files from
 * folders, jars or a class loader, sources and targets for the plugin engine, a default engine,
 * and plugin factories. Each method returns a new object built from its arguments, so callers
 * combine them, for example several locators into one compound locator.
 */
package com.telmeren.android.common.utils.bytebuddy;

import net.bytebuddy.build.Plugin;
import net.bytebuddy.dynamic.ClassFileLocator;

import org.gradle.api.logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class ByteBuddyClassesInstantiator {
  @Inject
  public ByteBuddyClassesInstantiator() {
  }

  public ClassFileLocator makeFolderClassFileLocator(File folder) {
    return new ClassFileLocator.ForFolder(folder);
  }

  public ClassFileLocator makeJarClassFileLocator(File jar) throws IOException {
    // ForJarFile.of opens the jar, so the returned locator keeps the file open until it is closed.
    return ClassFileLocator.ForJarFile.of(jar);
  }

  public ClassFileLocator makeClassLoaderClassFileLocator(ClassLoader classLoader) {
    return ClassFileLocator.ForClassLoader.of(classLoader);
  }

  public ClassFileLocator makeCompoundClassFileLocator(List<ClassFileLocator> locators) {
    // A compound locator asks each locator in list order and uses the first one that finds the
    // class.
    return new ClassFileLocator.Compound(locators);
  }

  public Plugin.Engine.Source.Element makeFileElement(File root, File file) {
    // The element's name is the file's path relative to root, so root/a/B.class is named
    // a/B.class.
    return new Plugin.Engine.Source.Element.ForFile(root, file);
  }

  public Plugin.Engine.Source makeCompoundSource(Collection<Plugin.Engine.Source> sources) {
    return new Plugin.Engine.Source.Compound(sources);
  }

  public Plugin.Engine.Source makeJarSource(File jar) {
    return new Plugin.Engine.Source.ForJarFile(jar);
  }

  public Plugin.Engine.Target makeFolderTarget(File folder) {
    return new Plugin.Engine.Target.ForFolder(folder);
  }

  public Plugin.Engine makeDefaultEngine() {
    return new Plugin.Engine.Default();
  }

  public Plugin.Factory makeReflectivePluginFactory(Class<? extends Plugin> type, Logger logger) {
    // The resolver lets the reflective factory pass logger to a plugin constructor parameter of
    // type Logger, as AddField(Logger) in the test takes.
    return new Plugin.Factory.UsingReflection(type)
        .with(Plugin.Factory.UsingReflection.ArgumentResolver.ForType.of(Logger.class, logger));
  }
}
