// Stand-in for the Android Gradle Plugin's transform invocation.
package com.android.build.gradle;

import com.android.build.api.transform.Context;
import com.android.build.api.transform.DirectoryInput;
import com.android.build.api.transform.Format;
import com.android.build.api.transform.JarInput;
import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.SecondaryInput;
import com.android.build.api.transform.Status;
import com.android.build.api.transform.Transform;
import com.android.build.api.transform.TransformInput;
import com.android.build.api.transform.TransformInvocation;
import com.android.build.api.transform.TransformOutputProvider;

import org.gradle.api.Project;
import org.gradle.api.logging.LoggingManager;
import org.gradle.api.plugins.JavaPluginConvention;
import org.gradle.workers.WorkerExecutor;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DebugTransformInvocation implements TransformInvocation, Context, TransformInput, TransformOutputProvider {
  private final Project project;
  private final File output;

  public DebugTransformInvocation(Project project, Transform transform) {
    this.project = project;
    this.output = new File(project.getBuildDir(), "intermediates/transforms/" + transform.getName() + "/debug");
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public Collection<TransformInput> getInputs() {
    return Collections.singletonList(this);
  }

  @Override
  public Collection<TransformInput> getReferencedInputs() {
    return Collections.emptyList();
  }

  @Override
  public Collection<SecondaryInput> getSecondaryInputs() {
    return Collections.emptyList();
  }

  @Override
  public TransformOutputProvider getOutputProvider() {
    return this;
  }

  @Override
  public boolean isIncremental() {
    return false;
  }

  @Override
  public LoggingManager getLogging() {
    return project.getLogging();
  }

  @Override
  public File getTemporaryDir() {
    return project.getBuildDir();
  }

  @Override
  public String getPath() {
    return project.getPath();
  }

  @Override
  public String getVariantName() {
    return "debug";
  }

  @Override
  public WorkerExecutor getWorkerExecutor() {
    // Null in this stub; the Android Gradle Plugin supplies a usable WorkerExecutor.
    return null;
  }

  @Override
  public Collection<JarInput> getJarInputs() {
    // Always empty here, whereas the Android Gradle Plugin passes library jars when the
    // transform's scopes cover them.
    return Collections.emptyList();
  }

  @Override
  public Collection<DirectoryInput> getDirectoryInputs() {
    return project.getConvention().getPlugin(JavaPluginConvention.class).getSourceSets().getByName("main")
        .getOutput().getClassesDirs().getFiles().stream().map(ClassFolder::new).collect(Collectors.toList());
  }

  @Override
  public void deleteAll() {
    project.delete(output);
  }

  @Override
  public File getContentLocation(String name, Set<QualifiedContent.ContentType> types,
      Set<? super QualifiedContent.Scope> scopes, Format format) {
    // Ignores types, scopes and format, unlike the Android Gradle Plugin, which folds them into
    // the output path.
    return new File(output, name);
  }

  private static class ClassFolder implements DirectoryInput {
    private final File folder;

    ClassFolder(File folder) {
      this.folder = folder;
    }

    @Override
    public String getName() {
      return folder.getName();
    }

    @Override
    public File getFile() {
      return folder;
    }

    @Override
    public Set<QualifiedContent.ContentType> getContentTypes() {
      return Collections.singleton(QualifiedContent.DefaultContentType.CLASSES);
    }

    @Override
    public Set<? super QualifiedContent.Scope> getScopes() {
      return Collections.singleton(QualifiedContent.Scope.PROJECT);
    }

    @Override
    public Map<File, Status> getChangedFiles() {
      return Collections.emptyMap();
    }
  }
}
