/*
 * Hands ButterKnife a binder for the popup product row holder; each bind call builds a binding
 * that fills the holder's views from the source.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupProductAdapter$PopupProductViewHolder_ViewBinder
        implements ViewBinder<PopupProductAdapter.PopupProductViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PopupProductAdapter.PopupProductViewHolder target, Object source) {
        return new PopupProductAdapter$PopupProductViewHolder_ViewBinding<>(target, finder, source);
    }
}
