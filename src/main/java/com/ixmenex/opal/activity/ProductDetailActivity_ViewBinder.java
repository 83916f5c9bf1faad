/*
 * Factory ButterKnife calls to bind a ProductDetailActivity; bind returns a new
 * ProductDetailActivity_ViewBinding built from the target and source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unused")
public final class ProductDetailActivity_ViewBinder
    implements ViewBinder<ProductDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductDetailActivity target, Object source) {
    return new ProductDetailActivity_ViewBinding<>(target, finder, source);
  }
}
