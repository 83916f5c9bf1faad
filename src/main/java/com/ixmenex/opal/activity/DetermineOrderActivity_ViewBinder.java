/*
 * Butter Knife entry point for DetermineOrderActivity; it returns a
 * DetermineOrderActivity_ViewBinding, whose constructor does all lookups and listener wiring.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetermineOrderActivity_ViewBinder implements ViewBinder<DetermineOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, DetermineOrderActivity target, Object source) {
    return new DetermineOrderActivity_ViewBinding<>(target, finder, source);
  }
}
