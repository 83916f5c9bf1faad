/*
 * Gives ButterKnife a factory for ProductSortListViewHolder: bind passes the holder and its row
 * view to the binding class, which does the view lookups.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductSortListAdapter$ProductSortListViewHolder_ViewBinder implements ViewBinder<ProductSortListAdapter.ProductSortListViewHolder> {
  @Override public Unbinder bind(Finder finder, final ProductSortListAdapter.ProductSortListViewHolder target,
      Object source) {
    // The returned Unbinder is the binding itself, so the caller can later clear the same holder's
    // fields through it.
    return new ProductSortListAdapter$ProductSortListViewHolder_ViewBinding<>(target, finder, source);
  }
}
