/*
 * Builds the view binding for MyFocusActivity; the returned Unbinder later releases its views and
 * click listeners.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFocusActivity_ViewBinder implements ViewBinder<MyFocusActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFocusActivity target, Object source) {
    return new MyFocusActivity_ViewBinding<>(target, finder, source);
  }
}
