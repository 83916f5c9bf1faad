/*
 * ButterKnife entry point for OrderDetailProductViewHolder: bind creates the binding that fills
 * the holder's views and wires the after-sale click, and returns it as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailProductAdapter$OrderDetailProductViewHolder_ViewBinder implements ViewBinder<OrderDetailProductAdapter.OrderDetailProductViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailProductAdapter.OrderDetailProductViewHolder target,
      Object source) {
    return new OrderDetailProductAdapter$OrderDetailProductViewHolder_ViewBinding<>(target, finder, source);
  }
}
