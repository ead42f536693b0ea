/*
 * Engine listener that logs each transformed type with its plugins at debug level and each plugin
 * failure at error level. All other engine events fall through to the adapter's empty methods.
 */
package com.telmeren.android.buddy.bytebuddy;

import com.telmeren.android.common.utils.Logger;

import net.bytebuddy.build.Plugin;
import net.bytebuddy.description.type.TypeDescription;

import java.util.List;

import javax.inject.Inject;

public class TransformationLogger extends Plugin.Engine.Listener.Adapter {
  private final Logger logger;

  @Inject
  public TransformationLogger(Logger logger) {
    this.logger = logger;
  }

  @Override
  public void onTransformation(TypeDescription typeDescription, List<Plugin> plugins) {
    logger.debug("Transformed {} with {}", typeDescription, plugins);
  }

  @Override
  public void onError(TypeDescription typeDescription, Plugin plugin, Throwable throwable) {
    // Only logs the failure and does not rethrow it; what happens to the build after an error is
    // left to the engine.
    logger.error("{} failed with {}: {}", typeDescription, plugin, throwable);
  }
}
