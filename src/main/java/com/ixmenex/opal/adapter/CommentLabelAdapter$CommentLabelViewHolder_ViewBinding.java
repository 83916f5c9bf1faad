/*
 * Fills a CommentLabelViewHolder's label title and nested RecyclerView from its row by id, and
 * sets both to null on unbind. The nested list's adapter is not touched here; the outer adapter
 * sets it at each bind.
 */
package com.ixmenex.opal.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class CommentLabelAdapter$CommentLabelViewHolder_ViewBinding<T extends CommentLabelAdapter.CommentLabelViewHolder> implements Unbinder {
  protected T target;

  public CommentLabelAdapter$CommentLabelViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.labelSort = finder.findRequiredViewAsType(source, R.id.label_sort, "field 'labelSort'", TextView.class);
    target.labelChildRecycler = finder.findRequiredViewAsType(source, R.id.label_child_recycler, "field 'labelChildRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelSort = null;
    target.labelChildRecycler = null;

    this.target = null;
  }
}
