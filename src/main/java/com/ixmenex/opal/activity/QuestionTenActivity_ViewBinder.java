/*
 * Gives ButterKnife the bind step for QuestionTenActivity by building a
 * QuestionTenActivity_ViewBinding, which also acts as the returned Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionTenActivity_ViewBinder implements ViewBinder<QuestionTenActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionTenActivity target, Object source) {
    return new QuestionTenActivity_ViewBinding<>(target, finder, source);
  }
}
