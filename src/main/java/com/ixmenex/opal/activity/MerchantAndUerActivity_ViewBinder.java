/*
 * bind creates a MerchantAndUerActivity_ViewBinding, whose constructor performs all view lookups,
 * and returns it as the Unbinder that releases them.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantAndUerActivity_ViewBinder implements ViewBinder<MerchantAndUerActivity> {
  @Override
  public Unbinder bind(Finder finder, MerchantAndUerActivity target, Object source) {
    return new MerchantAndUerActivity_ViewBinding<>(target, finder, source);
  }
}
