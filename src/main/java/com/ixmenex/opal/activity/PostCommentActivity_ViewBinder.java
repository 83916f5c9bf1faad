/*
 * Gives ButterKnife a factory that builds a PostCommentActivity_ViewBinding for the given activity
 * and view source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostCommentActivity_ViewBinder implements ViewBinder<PostCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, PostCommentActivity target, Object source) {
    return new PostCommentActivity_ViewBinding<>(target, finder, source);
  }
}
