/*
 * Lets ButterKnife bind an order-report row holder: bind builds the binding object, whose
 * constructor fills the holder's view fields, and returns it so they can later be cleared.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderReportAdapter$OrderReportViewHolder_ViewBinder implements ViewBinder<OrderReportAdapter.OrderReportViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderReportAdapter.OrderReportViewHolder target,
      Object source) {
    return new OrderReportAdapter$OrderReportViewHolder_ViewBinding<>(target, finder, source);
  }
}
