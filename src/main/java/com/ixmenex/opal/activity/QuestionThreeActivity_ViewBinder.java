/*
 * Gives ButterKnife the bind step for QuestionThreeActivity by creating a
 * QuestionThreeActivity_ViewBinding, which serves as the returned Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionThreeActivity_ViewBinder implements ViewBinder<QuestionThreeActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionThreeActivity target, Object source) {
    return new QuestionThreeActivity_ViewBinding<>(target, finder, source);
  }
}
