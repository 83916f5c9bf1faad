/*
 * Builds the binding that fills a friend-application view holder with its views and click
 * handlers; the returned Unbinder later clears everything it set.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendApplicationAdapter$FriendApplicationViewHolder_ViewBinder implements ViewBinder<FriendApplicationAdapter.FriendApplicationViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FriendApplicationAdapter.FriendApplicationViewHolder target,
      Object source) {
    return new FriendApplicationAdapter$FriendApplicationViewHolder_ViewBinding<>(target, finder, source);
  }
}
