/*
 * Passes ButterKnife's bind request for CustomProductActivity to
 * CustomProductActivity_ViewBinding, which returns the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomProductActivity_ViewBinder implements ViewBinder<CustomProductActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomProductActivity target, Object source) {
    return new CustomProductActivity_ViewBinding<>(target, finder, source);
  }
}
