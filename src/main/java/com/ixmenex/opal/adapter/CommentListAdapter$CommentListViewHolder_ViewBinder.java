/*
 * Connects CommentListViewHolder to its view binding: bind returns a new
 * CommentListAdapter$CommentListViewHolder_ViewBinding, which finds the holder's two text views
 * and can clear them.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentListAdapter$CommentListViewHolder_ViewBinder implements ViewBinder<CommentListAdapter.CommentListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentListAdapter.CommentListViewHolder target,
      Object source) {
    return new CommentListAdapter$CommentListViewHolder_ViewBinding<>(target, finder, source);
  }
}
