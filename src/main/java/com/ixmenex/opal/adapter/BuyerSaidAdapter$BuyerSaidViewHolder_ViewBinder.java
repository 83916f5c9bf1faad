package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a holder's view fields from the source and returns the Unbinder that clears them again.
 */
public final class BuyerSaidAdapter$BuyerSaidViewHolder_ViewBinder implements ViewBinder<BuyerSaidAdapter.BuyerSaidViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BuyerSaidAdapter.BuyerSaidViewHolder target, Object source) {
    return new BuyerSaidAdapter$BuyerSaidViewHolder_ViewBinding<>(target, finder, source);
  }
}
