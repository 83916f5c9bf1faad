/*
 * Returns a new binding for a mall order row by handing the finder, holder and source to the
 * binding constructor, which does the lookups and click wiring.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderAdapter$MallOrderViewHolder_ViewBinder implements ViewBinder<MallOrderAdapter.MallOrderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallOrderAdapter.MallOrderViewHolder target, Object source) {
    return new MallOrderAdapter$MallOrderViewHolder_ViewBinding<>(target, finder, source);
  }
}
