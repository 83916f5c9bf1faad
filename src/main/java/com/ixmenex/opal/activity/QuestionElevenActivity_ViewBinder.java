/*
 * Lets ButterKnife.bind attach QuestionElevenActivity's views by creating a
 * QuestionElevenActivity_ViewBinding for the given target and source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionElevenActivity_ViewBinder implements ViewBinder<QuestionElevenActivity> {
  @Override public Unbinder bind(Finder finder, QuestionElevenActivity target, Object source) {
    return new QuestionElevenActivity_ViewBinding<>(target, finder, source);
  }
}
