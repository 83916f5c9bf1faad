/*
 * Gives ButterKnife the binder for NewFriendsMsgActivity: bind creates a
 * NewFriendsMsgActivity_ViewBinding, whose constructor does the view lookups, and returns it as
 * the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewFriendsMsgActivity_ViewBinder implements ViewBinder<NewFriendsMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, NewFriendsMsgActivity target, Object source) {
    return new NewFriendsMsgActivity_ViewBinding<>(target, finder, source);
  }
}
