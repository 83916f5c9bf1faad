/*
 * Binds a HistoryCustomActivity by building a HistoryCustomActivity_ViewBinding for it and
 * returning that object as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class HistoryCustomActivity_ViewBinder implements ViewBinder<HistoryCustomActivity> {
  @Override
  public Unbinder bind(Finder finder, HistoryCustomActivity target, Object source) {
    return new HistoryCustomActivity_ViewBinding<>(target, finder, source);
  }
}
