/*
 * Builds the view binding for MyFansActivity; the returned Unbinder later releases its views and
 * click listener.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFansActivity_ViewBinder implements ViewBinder<MyFansActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFansActivity target, Object source) {
    return new MyFansActivity_ViewBinding<>(target, finder, source);
  }
}
