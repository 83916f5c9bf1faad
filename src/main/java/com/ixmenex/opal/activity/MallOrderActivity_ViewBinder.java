/*
 * Binds a MallOrderActivity by creating a MallOrderActivity_ViewBinding for the target, finder and
 * source and returning it.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderActivity_ViewBinder implements ViewBinder<MallOrderActivity> {

  @Override public Unbinder bind(Finder finder, MallOrderActivity target, Object source) {
    return new MallOrderActivity_ViewBinding<>(target, finder, source);
  }
}
