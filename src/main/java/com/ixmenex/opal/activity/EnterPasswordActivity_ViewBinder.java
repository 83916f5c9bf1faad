/*
 * Creates an EnterPasswordActivity_ViewBinding from the finder, target and source and returns it
 * as the Unbinder that releases that activity's bindings.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EnterPasswordActivity_ViewBinder implements ViewBinder<EnterPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, EnterPasswordActivity target, Object source) {
    return new com.ixmenex.opal.activity.EnterPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
