/*
 * Connects CommentLabelViewHolder to its view binding: bind returns a new
 * CommentLabelAdapter$CommentLabelViewHolder_ViewBinding, which does the lookups and is later used
 * to clear them.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentLabelAdapter$CommentLabelViewHolder_ViewBinder implements ViewBinder<CommentLabelAdapter.CommentLabelViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentLabelAdapter.CommentLabelViewHolder target,
      Object source) {
    return new CommentLabelAdapter$CommentLabelViewHolder_ViewBinding<>(target, finder, source);
  }
}
