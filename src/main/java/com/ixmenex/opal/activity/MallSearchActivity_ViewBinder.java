/*
 * Creates a MallSearchActivity_ViewBinding for the given target, finder and source, and returns it
 * as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallSearchActivity_ViewBinder implements ViewBinder<MallSearchActivity> {
  @Override public Unbinder bind(Finder finder, MallSearchActivity target, Object source) {
    return new MallSearchActivity_ViewBinding<>(target, finder, source);
  }
}
