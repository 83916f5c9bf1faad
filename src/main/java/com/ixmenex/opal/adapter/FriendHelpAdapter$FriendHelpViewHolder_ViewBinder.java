/*
 * Creates the binding that fills a bargain-helper view holder with its four views.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendHelpAdapter$FriendHelpViewHolder_ViewBinder implements ViewBinder<FriendHelpAdapter.FriendHelpViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FriendHelpAdapter.FriendHelpViewHolder target, Object source) {
    return new FriendHelpAdapter$FriendHelpViewHolder_ViewBinding<>(target, finder, source);
  }
}
