/*
 * Connects CollectionListViewHolder to its view binding: bind returns a new
 * CollectionListAdapter$CollectionListViewHolder_ViewBinding, which looks up the holder's views at
 * construction and clears them on unbind.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionListAdapter$CollectionListViewHolder_ViewBinder implements ViewBinder<CollectionListAdapter.CollectionListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectionListAdapter.CollectionListViewHolder target,
      Object source) {
    return new CollectionListAdapter$CollectionListViewHolder_ViewBinding<>(target, finder, source);
  }
}
