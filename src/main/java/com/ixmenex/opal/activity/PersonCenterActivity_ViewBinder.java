/*
 * ButterKnife calls this factory to bind a PersonCenterActivity; it returns the view binding that
 * sets its fields and click handlers.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonCenterActivity_ViewBinder implements ViewBinder<PersonCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonCenterActivity target, Object source) {
    return new PersonCenterActivity_ViewBinding<>(target, finder, source);
  }
}
