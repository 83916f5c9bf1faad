/*
 * Gives ButterKnife a factory for ReceiptAddressViewHolder that returns the binding filling its
 * four text fields.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptAddressAdapter$ReceiptAddressViewHolder_ViewBinder implements ViewBinder<ReceiptAddressAdapter.ReceiptAddressViewHolder> {
  @Override public Unbinder bind(Finder finder, final ReceiptAddressAdapter.ReceiptAddressViewHolder target,
      Object source) {
    return new ReceiptAddressAdapter$ReceiptAddressViewHolder_ViewBinding<>(target, finder, source);
  }
}
