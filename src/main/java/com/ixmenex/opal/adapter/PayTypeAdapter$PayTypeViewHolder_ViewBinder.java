/*
 * Hands ButterKnife a binder for the pay-type row holder; each bind call builds a binding that
 * fills the holder's views from the source.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayTypeAdapter$PayTypeViewHolder_ViewBinder implements ViewBinder<PayTypeAdapter.PayTypeViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PayTypeAdapter.PayTypeViewHolder target, Object source) {
        return new PayTypeAdapter$PayTypeViewHolder_ViewBinding<>(target, finder, source);
    }
}
