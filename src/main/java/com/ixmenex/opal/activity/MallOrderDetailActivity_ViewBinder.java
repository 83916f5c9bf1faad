/*
 * Creates a MallOrderDetailActivity_ViewBinding for the given target, finder and source, and
 * returns it as the Unbinder that later clears it.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderDetailActivity_ViewBinder implements ViewBinder<MallOrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, MallOrderDetailActivity target, Object source) {
    return new MallOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
