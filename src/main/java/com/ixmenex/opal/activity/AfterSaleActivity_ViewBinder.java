/*
 * Returns an AfterSaleActivity_ViewBinding that binds the given AfterSaleActivity's views and
 * click handlers for ButterKnife.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSaleActivity_ViewBinder implements ViewBinder<AfterSaleActivity> {
  @Override
  public Unbinder bind(Finder finder, AfterSaleActivity target, Object source) {
    return new AfterSaleActivity_ViewBinding<>(target, finder, source);
  }
}
