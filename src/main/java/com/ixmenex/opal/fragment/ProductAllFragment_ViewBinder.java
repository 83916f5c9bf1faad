/*
 * Creates the binding that fills the product fragment's view fields and attaches its click
 * handlers.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductAllFragment_ViewBinder implements ViewBinder<ProductAllFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductAllFragment target, Object source) {
    return new ProductAllFragment_ViewBinding<>(target, finder, source);
  }
}
