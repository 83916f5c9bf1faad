/*
 * Returns a new PaymentActivity_ViewBinding for the target; it does the view lookups and click
 * wiring and is handed back as the Unbinder that later undoes them.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentActivity_ViewBinder implements ViewBinder<PaymentActivity> {
  @Override
  public Unbinder bind(Finder finder, PaymentActivity target, Object source) {
    return new PaymentActivity_ViewBinding<>(target, finder, source);
  }
}
