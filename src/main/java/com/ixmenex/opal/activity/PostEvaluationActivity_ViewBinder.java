/*
 * Factory ButterKnife calls to bind a PostEvaluationActivity; bind only creates a
 * PostEvaluationActivity_ViewBinding from the target and source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unused")
public final class PostEvaluationActivity_ViewBinder
    implements ViewBinder<PostEvaluationActivity> {
  @Override
  public Unbinder bind(Finder finder, PostEvaluationActivity target, Object source) {
    return new PostEvaluationActivity_ViewBinding<>(target, finder, source);
  }
}
