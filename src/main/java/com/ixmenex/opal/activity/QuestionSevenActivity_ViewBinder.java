/*
 * Hands ButterKnife a QuestionSevenActivity_ViewBinding, which is returned as the Unbinder that
 * later clears the activity's views.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionSevenActivity_ViewBinder implements ViewBinder<QuestionSevenActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionSevenActivity target, Object source) {
    return new QuestionSevenActivity_ViewBinding<>(target, finder, source);
  }
}
