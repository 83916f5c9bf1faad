/*
 * Hands ButterKnife a ReplaceBinderActivity_ViewBinding, whose constructor does all view lookups
 * and click wiring for the activity.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReplaceBinderActivity_ViewBinder implements ViewBinder<ReplaceBinderActivity> {
  @Override
  public Unbinder bind(Finder finder, ReplaceBinderActivity target, Object source) {
    return new ReplaceBinderActivity_ViewBinding<>(target, finder, source);
  }
}
