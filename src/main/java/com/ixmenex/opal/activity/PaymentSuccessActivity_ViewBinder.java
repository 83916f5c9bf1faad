/*
 * Returns a new PaymentSuccessActivity_ViewBinding for the target, which attaches its click
 * listeners and serves as the Unbinder that later removes them.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentSuccessActivity_ViewBinder implements ViewBinder<PaymentSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, PaymentSuccessActivity target, Object source) {
    return new PaymentSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
