package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for SingleDetailActivity. The caller owns the returned Unbinder.
 */
public final class SingleDetailActivity_ViewBinder implements ViewBinder<SingleDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SingleDetailActivity target, Object source) {
    return new SingleDetailActivity_ViewBinding<>(target, finder, source);
  }
}
