/*
 * Gives ButterKnife the binding for LaunchActivity, which fills mMainImage and skip and wires
 * Skip's click to onSkip.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaunchActivity_ViewBinder implements ViewBinder<LaunchActivity> {
  @Override
  public Unbinder bind(Finder finder, LaunchActivity target, Object source) {
    return new LaunchActivity_ViewBinding<>(target, finder, source);
  }
}
