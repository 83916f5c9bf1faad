/*
 * Hands the binding library a QuestionTwoActivity_ViewBinding for a target and its view source,
 * returned as the Unbinder that releases those bindings.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionTwoActivity_ViewBinder implements ViewBinder<QuestionTwoActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionTwoActivity target, Object source) {
    return new QuestionTwoActivity_ViewBinding<>(target, finder, source);
  }
}
