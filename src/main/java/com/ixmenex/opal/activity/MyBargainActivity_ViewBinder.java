/*
 * Gives ButterKnife a binder for MyBargainActivity; each bind call creates a new
 * MyBargainActivity_ViewBinding for that activity.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBargainActivity_ViewBinder
    implements ViewBinder<MyBargainActivity> {
  @Override public Unbinder bind(Finder finder, MyBargainActivity target, Object source) {
    return new MyBargainActivity_ViewBinding<>(target, finder, source);
  }
}
