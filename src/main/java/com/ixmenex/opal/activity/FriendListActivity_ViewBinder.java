/*
 * Binds a FriendListActivity by building a FriendListActivity_ViewBinding and returning it as the
 * Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class FriendListActivity_ViewBinder implements ViewBinder<FriendListActivity> {
  @Override
  public Unbinder bind(Finder finder, FriendListActivity target, Object source) {
    return new FriendListActivity_ViewBinding<>(target, finder, source);
  }
}
