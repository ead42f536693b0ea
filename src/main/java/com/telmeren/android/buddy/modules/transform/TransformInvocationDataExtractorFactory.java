/*
 * Creates an extractor per invocation, letting the transform, which is built once, read each run's
 * inputs.
 */
package com.telmeren.android.buddy.modules.transform;

import com.android.build.api.transform.TransformInvocation;

import javax.inject.Inject;

public class TransformInvocationDataExtractorFactory {
  @Inject
  public TransformInvocationDataExtractorFactory() {
  }

  public TransformInvocationDataExtractor create(TransformInvocation transformInvocation) {
    return new TransformInvocationDataExtractor(transformInvocation);
  }
}
