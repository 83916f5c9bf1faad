/*
 * Binds an EvaluationDetailActivity by building an EvaluationDetailActivity_ViewBinding, whose
 * constructor does every view lookup and click hookup, and returns it as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class EvaluationDetailActivity_ViewBinder implements ViewBinder<EvaluationDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, EvaluationDetailActivity target, Object source) {
    return new EvaluationDetailActivity_ViewBinding<>(target, finder, source);
  }
}
