/*
 * Hands ButterKnife a QuestionOneActivity_ViewBinding, which is returned as the Unbinder that
 * later clears the activity's views.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionOneActivity_ViewBinder implements ViewBinder<QuestionOneActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionOneActivity target, Object source) {
    return new QuestionOneActivity_ViewBinding<>(target, finder, source);
  }
}
