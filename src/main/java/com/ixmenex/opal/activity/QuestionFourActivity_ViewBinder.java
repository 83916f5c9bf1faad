/*
 * Creates the QuestionFourActivity view binding for ButterKnife; the returned Unbinder releases
 * the views and the back listener.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionFourActivity_ViewBinder implements ViewBinder<QuestionFourActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionFourActivity target, Object source) {
    return new QuestionFourActivity_ViewBinding<>(target, finder, source);
  }
}
