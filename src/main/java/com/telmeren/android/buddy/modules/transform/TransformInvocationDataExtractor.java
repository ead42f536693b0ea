/*
 * Reads what the transform needs from one invocation: the variant name, input class folders, input
 * jars and a single output folder.
 */
package com.telmeren.android.buddy.modules.transform;

import com.android.build.api.transform.Format;
import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.TransformInvocation;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

public class TransformInvocationDataExtractor {
  private final TransformInvocation transformInvocation;

  public TransformInvocationDataExtractor(TransformInvocation transformInvocation) {
    this.transformInvocation = transformInvocation;
  }

  public String getVariantName() {
    return transformInvocation.getContext().getVariantName();
  }

  /**
   * Flattens the directory inputs of all transform inputs into a new unordered set on each call.
   * Duplicates collapse, and no inputs give an empty set.
   */
  public Set<File> getInputFolders() {
    return transformInvocation.getInputs().stream().flatMap(input -> input.getDirectoryInputs().stream())
        .map(QualifiedContent::getFile).collect(Collectors.toSet());
  }

  /**
   * Same flattening as for folders, applied to jar inputs.
   */
  public Set<File> getInputJars() {
    return transformInvocation.getInputs().stream().flatMap(input -> input.getJarInputs().stream())
        .map(QualifiedContent::getFile).collect(Collectors.toSet());
  }

  public File getOutputFolder() {
    // Requests a directory named classes with the same content type and scope the transform
    // declares, so later stages read it as project classes.
    return transformInvocation.getOutputProvider().getContentLocation("classes",
        Collections.singleton(QualifiedContent.DefaultContentType.CLASSES),
        Collections.singleton(QualifiedContent.Scope.PROJECT), Format.DIRECTORY);
  }
}
