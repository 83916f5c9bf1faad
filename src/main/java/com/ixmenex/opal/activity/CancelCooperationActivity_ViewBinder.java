/*
 * ButterKnife factory for CancelCooperationActivity: bind returns a new
 * CancelCooperationActivity_ViewBinding built from the target, finder and source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelCooperationActivity_ViewBinder implements ViewBinder<CancelCooperationActivity> {
  @Override public Unbinder bind(Finder finder, CancelCooperationActivity target, Object source) {
    return new CancelCooperationActivity_ViewBinding<>(target, finder, source);
  }
}
