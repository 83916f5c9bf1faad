/*
 * Creates the OrderReportActivity binding, which looks up its views and attaches click handlers;
 * the returned Unbinder releases them.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderReportActivity_ViewBinder implements ViewBinder<OrderReportActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderReportActivity target, Object source) {
    return new OrderReportActivity_ViewBinding<>(target, finder, source);
  }
}
