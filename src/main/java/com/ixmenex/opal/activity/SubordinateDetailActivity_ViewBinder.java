/*
 * Creates a SubordinateDetailActivity_ViewBinding for the given activity and view source, for
 * ButterKnife's finder-based binding.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubordinateDetailActivity_ViewBinder implements ViewBinder<SubordinateDetailActivity> {
  @Override public Unbinder bind(Finder finder, SubordinateDetailActivity target, Object source) {
    return new SubordinateDetailActivity_ViewBinding<>(target, finder, source);
  }
}
