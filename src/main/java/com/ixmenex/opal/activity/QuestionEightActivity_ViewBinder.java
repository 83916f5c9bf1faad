/*
 * Lets ButterKnife.bind attach QuestionEightActivity's views by creating a
 * QuestionEightActivity_ViewBinding for the given target and source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionEightActivity_ViewBinder implements ViewBinder<QuestionEightActivity> {
  @Override public Unbinder bind(Finder finder, QuestionEightActivity target, Object source) {
    return new QuestionEightActivity_ViewBinding<>(target, finder, source);
  }
}
