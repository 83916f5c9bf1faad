/*
 * Lets ButterKnife.bind attach QuestionFiveActivity's views by creating a
 * QuestionFiveActivity_ViewBinding for the given target and source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionFiveActivity_ViewBinder implements ViewBinder<QuestionFiveActivity> {
  @Override public Unbinder bind(Finder finder, QuestionFiveActivity target, Object source) {
    return new QuestionFiveActivity_ViewBinding<>(target, finder, source);
  }
}
