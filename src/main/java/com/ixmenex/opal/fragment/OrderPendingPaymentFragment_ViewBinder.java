/*
 * Creates the binding object that fills the fragment's view fields from a source; the returned
 * Unbinder clears them again.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPendingPaymentFragment_ViewBinder implements ViewBinder<OrderPendingPaymentFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderPendingPaymentFragment target, Object source) {
    return new OrderPendingPaymentFragment_ViewBinding<>(target, finder, source);
  }
}
