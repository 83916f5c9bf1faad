/*
 * Creates the binding for an ordered product row by passing the finder, holder and source to the
 * binding constructor, which does every lookup.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderChildAdapter$MallOrderChildViewHolder_ViewBinder implements ViewBinder<MallOrderChildAdapter.MallOrderChildViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallOrderChildAdapter.MallOrderChildViewHolder target,
      Object source) {
    return new MallOrderChildAdapter$MallOrderChildViewHolder_ViewBinding<>(target, finder, source);
  }
}
