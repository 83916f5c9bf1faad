/*
 * Creates the binding that attaches a feed post's views and its like and comment click handlers to
 * the holder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendCommentAdapter$FriendCommentViewHolder_ViewBinder implements ViewBinder<FriendCommentAdapter.FriendCommentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FriendCommentAdapter.FriendCommentViewHolder target,
      Object source) {
    return new FriendCommentAdapter$FriendCommentViewHolder_ViewBinding<>(target, finder, source);
  }
}
