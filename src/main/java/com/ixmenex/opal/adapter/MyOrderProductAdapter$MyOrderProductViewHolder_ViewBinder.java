/*
 * Gives Butter Knife a factory for MyOrderProductViewHolder: bind builds the binding object that
 * fills the holder's view fields and returns it as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderProductAdapter$MyOrderProductViewHolder_ViewBinder implements ViewBinder<MyOrderProductAdapter.MyOrderProductViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOrderProductAdapter.MyOrderProductViewHolder target, Object source) {
    return new MyOrderProductAdapter$MyOrderProductViewHolder_ViewBinding<>(target, finder, source);
  }
}
