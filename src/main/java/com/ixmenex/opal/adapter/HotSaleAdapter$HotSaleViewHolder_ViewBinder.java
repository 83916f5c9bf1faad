/*
 * Lets ButterKnife bind a HotSaleViewHolder by returning a new
 * HotSaleAdapter$HotSaleViewHolder_ViewBinding built from the finder, holder and source, which
 * serves as its Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotSaleAdapter$HotSaleViewHolder_ViewBinder
  implements ViewBinder<HotSaleAdapter.HotSaleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HotSaleAdapter.HotSaleViewHolder target, Object source) {
    return new HotSaleAdapter$HotSaleViewHolder_ViewBinding<>(target, finder, source);
  }
}
