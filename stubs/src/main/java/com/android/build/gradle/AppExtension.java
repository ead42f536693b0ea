// Stand-in for the Android Gradle Plugin's `android` extension.
package com.android.build.gradle;

import com.android.build.api.transform.Transform;
import com.android.build.gradle.api.ApplicationVariant;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppExtension {
  private final List<Transform> transforms = new ArrayList<>();
  private final ApplicationVariant variant;

  public AppExtension(ApplicationVariant variant) {
    this.variant = variant;
  }

  public void registerTransform(Transform transform, Object... dependencies) {
    transforms.add(transform);
  }

  public List<Transform> getTransforms() {
    return transforms;
  }

  /**
   * Always empty in this stub, unlike the Android Gradle Plugin, which returns the SDK's
   * android.jar.
   */
  public List<File> getBootClasspath() {
    return Collections.emptyList();
  }

  public List<ApplicationVariant> getApplicationVariants() {
    return Collections.singletonList(variant);
  }
}
