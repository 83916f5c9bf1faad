/*
 * Creates the MySingleActivity binding by handing target, finder and source to
 * MySingleActivity_ViewBinding and returning it as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySingleActivity_ViewBinder implements ViewBinder<MySingleActivity> {
  @Override
  public Unbinder bind(Finder finder, MySingleActivity target, Object source) {
    return new MySingleActivity_ViewBinding<>(target, finder, source);
  }
}
