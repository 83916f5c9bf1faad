/*
 * Gives ButterKnife a factory whose bind call builds the field binding for
 * OrderPendingShareFragment from the given finder and source.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPendingShareFragment_ViewBinder implements ViewBinder<OrderPendingShareFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderPendingShareFragment target, Object source) {
    return new OrderPendingShareFragment_ViewBinding<>(target, finder, source);
  }
}
