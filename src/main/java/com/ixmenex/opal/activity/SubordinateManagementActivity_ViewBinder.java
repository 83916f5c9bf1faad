/*
 * Creates a SubordinateManagementActivity_ViewBinding for the given activity and view source, for
 * ButterKnife's finder-based binding.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubordinateManagementActivity_ViewBinder implements ViewBinder<SubordinateManagementActivity> {
  @Override public Unbinder bind(Finder finder, SubordinateManagementActivity target, Object source) {
    return new SubordinateManagementActivity_ViewBinding<>(target, finder, source);
  }
}
