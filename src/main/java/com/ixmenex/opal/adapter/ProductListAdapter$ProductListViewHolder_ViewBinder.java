/*
 * Hands ButterKnife a binder for the product list row holder; each bind call builds a binding that
 * fills the holder's views from the source.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListAdapter$ProductListViewHolder_ViewBinder
        implements ViewBinder<ProductListAdapter.ProductListViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductListAdapter.ProductListViewHolder target, Object source) {
        return new ProductListAdapter$ProductListViewHolder_ViewBinding<>(target, finder, source);
    }
}
