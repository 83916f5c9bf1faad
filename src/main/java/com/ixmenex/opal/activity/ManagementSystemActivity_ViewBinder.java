/*
 * Creates a ManagementSystemActivity_ViewBinding from the finder, target and source; the caller
 * keeps the returned Unbinder to release those bindings.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagementSystemActivity_ViewBinder implements ViewBinder<ManagementSystemActivity> {
  @Override
  public Unbinder bind(Finder finder, ManagementSystemActivity target, Object source) {
    return new ManagementSystemActivity_ViewBinding<>(target, finder, source);
  }
}
