/*
 * Creates the plugin engine used by the transform: a default engine that reports through the
 * transformation logger and resolves referenced types through the given locator.
 */
package com.telmeren.android.buddy.bytebuddy;

import com.telmeren.android.common.utils.Logger;
import com.telmeren.android.common.utils.bytebuddy.ByteBuddyClassesInstantiator;

import net.bytebuddy.build.Plugin;
import net.bytebuddy.dynamic.ClassFileLocator;

public class PluginEngineProvider {
  private final ByteBuddyClassesInstantiator instantiator;
  private final TransformationLogger transformationLogger;
  private final Logger logger;

  public PluginEngineProvider(ByteBuddyClassesInstantiator instantiator,
      TransformationLogger transformationLogger, Logger logger) {
    this.instantiator = instantiator;
    this.transformationLogger = transformationLogger;
    this.logger = logger;
  }

  /**
   * Each call builds a new engine. The locator lets plugins resolve types outside the source, such
   * as library and boot classpath classes.
   */
  public Plugin.Engine makeEngine(ClassFileLocator classFileLocator) {
    logger.debug("Making the plugin engine");
    return instantiator.makeDefaultEngine().with(transformationLogger).with(classFileLocator);
  }
}
