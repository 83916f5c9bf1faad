/*
 * Gives ButterKnife a factory that builds NormalRefundReportFragment_ViewBinding for the given
 * fragment and source.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NormalRefundReportFragment_ViewBinder implements ViewBinder<NormalRefundReportFragment> {
  @Override
  public Unbinder bind(Finder finder, NormalRefundReportFragment target, Object source) {
    return new NormalRefundReportFragment_ViewBinding<>(target, finder, source);
  }
}
