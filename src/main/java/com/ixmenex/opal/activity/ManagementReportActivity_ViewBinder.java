/*
 * Creates a ManagementReportActivity_ViewBinding for the given target, finder and source, and
 * returns it as the Unbinder that later clears it.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagementReportActivity_ViewBinder implements ViewBinder<ManagementReportActivity> {
  @Override public Unbinder bind(Finder finder, ManagementReportActivity target, Object source) {
    return new ManagementReportActivity_ViewBinding<>(target, finder, source);
  }
}
