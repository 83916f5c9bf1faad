/*
 * Binder for ReceiptAddressActivity. bind passes the finder, target and source to a new
 * ReceiptAddressActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptAddressActivity_ViewBinder implements ViewBinder<ReceiptAddressActivity> {
  @Override public Unbinder bind(Finder finder, ReceiptAddressActivity target, Object source) {
    return new ReceiptAddressActivity_ViewBinding<>(target, finder, source);
  }
}
