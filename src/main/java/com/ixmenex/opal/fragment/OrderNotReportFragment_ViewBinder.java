/*
 * Creates the ViewBinding that fills OrderNotReportFragment's view fields and report click handler
 * from the given source, returned as the Unbinder.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderNotReportFragment_ViewBinder implements ViewBinder<OrderNotReportFragment> {
  @Override public Unbinder bind(Finder finder, OrderNotReportFragment target, Object source) {
    return new OrderNotReportFragment_ViewBinding<>(target, finder, source);
  }
}
