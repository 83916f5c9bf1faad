/*
 * Creates the binding object that fills the order report fragment's view fields from the given
 * source.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderReportAllFragment_ViewBinder implements ViewBinder<OrderReportAllFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderReportAllFragment target, Object source) {
    return new OrderReportAllFragment_ViewBinding<>(target, finder, source);
  }
}
