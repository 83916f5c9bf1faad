/*
 * Creates the ViewBinding that fills OrderAlreadyReportFragment's view fields from the given
 * source and returns it as the Unbinder that later clears them.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAlreadyReportFragment_ViewBinder implements ViewBinder<OrderAlreadyReportFragment> {
  @Override public Unbinder bind(Finder finder, OrderAlreadyReportFragment target, Object source) {
    return new OrderAlreadyReportFragment_ViewBinding<>(target, finder, source);
  }
}
