/*
 * Passes the sort-list view holder and its view source to the matching ViewBinding, whose
 * constructor does every lookup and which is returned as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleSortListAdapter$SingleSortListViewHolder_ViewBinder implements ViewBinder<SingleSortListAdapter.SingleSortListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SingleSortListAdapter.SingleSortListViewHolder target, Object source) {
    return new SingleSortListAdapter$SingleSortListViewHolder_ViewBinding<>(target, finder, source);
  }
}
