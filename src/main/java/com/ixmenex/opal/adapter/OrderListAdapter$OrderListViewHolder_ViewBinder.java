/*
 * Hands ButterKnife the binding for an order-list row holder: bind creates a binding object whose
 * constructor does every view lookup and click hookup, and returns it as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$OrderListViewHolder_ViewBinder implements ViewBinder<OrderListAdapter.OrderListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.OrderListViewHolder target, Object source) {
    return new OrderListAdapter$OrderListViewHolder_ViewBinding<>(target, finder, source);
  }
}
