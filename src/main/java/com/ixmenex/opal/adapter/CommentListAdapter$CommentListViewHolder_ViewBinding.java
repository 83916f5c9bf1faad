/*
 * Fills a CommentListViewHolder's commenter name view and content view from its row by id, and
 * sets both to null on unbind. A row without either id fails at lookup.
 */
package com.ixmenex.opal.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class CommentListAdapter$CommentListViewHolder_ViewBinding<T extends CommentListAdapter.CommentListViewHolder> implements Unbinder {
  protected T target;

  public CommentListAdapter$CommentListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commentName = finder.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentContent = finder.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentName = null;
    target.commentContent = null;

    this.target = null;
  }
}
