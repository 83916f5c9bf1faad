/*
 * Gives ButterKnife the bind step for QuestionSixActivity by creating a
 * QuestionSixActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionSixActivity_ViewBinder implements ViewBinder<QuestionSixActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionSixActivity target, Object source) {
    return new QuestionSixActivity_ViewBinding<>(target, finder, source);
  }
}
