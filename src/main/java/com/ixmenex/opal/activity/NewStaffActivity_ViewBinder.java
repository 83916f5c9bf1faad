/*
 * Creates the binding for NewStaffActivity by passing the finder, target and source to
 * NewStaffActivity_ViewBinding, whose constructor does the lookups.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class NewStaffActivity_ViewBinder implements ViewBinder<NewStaffActivity> {
  @Override
  public Unbinder bind(Finder finder, NewStaffActivity target, Object source) {
    return new NewStaffActivity_ViewBinding<>(target, finder, source);
  }
}
