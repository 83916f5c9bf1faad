/*
 * Gives ButterKnife a factory whose bind call builds the field binding for
 * OrderPendingReceiptFragment from the given finder and source.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPendingReceiptFragment_ViewBinder implements ViewBinder<OrderPendingReceiptFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderPendingReceiptFragment target, Object source) {
    return new OrderPendingReceiptFragment_ViewBinding<>(target, finder, source);
  }
}
