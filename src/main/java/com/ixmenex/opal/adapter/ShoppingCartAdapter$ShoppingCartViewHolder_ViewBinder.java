/*
 * Binds a ShoppingCartViewHolder by returning a binding that fills its view fields from source and
 * whose unbind clears them again.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCartAdapter$ShoppingCartViewHolder_ViewBinder
    implements ViewBinder<ShoppingCartAdapter.ShoppingCartViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCartAdapter.ShoppingCartViewHolder target,
      Object source) {
    return new ShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding<>(target, finder, source);
  }
}
