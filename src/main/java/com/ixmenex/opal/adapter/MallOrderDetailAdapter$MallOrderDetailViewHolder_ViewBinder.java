/*
 * Entry point ButterKnife uses to bind a MallOrderDetailViewHolder. bind passes the holder, finder
 * and source to the matching ViewBinding, and the Unbinder it returns later clears the views.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallOrderDetailAdapter$MallOrderDetailViewHolder_ViewBinder implements ViewBinder<MallOrderDetailAdapter.MallOrderDetailViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallOrderDetailAdapter.MallOrderDetailViewHolder target,
      Object source) {
    return new MallOrderDetailAdapter$MallOrderDetailViewHolder_ViewBinding<>(target, finder, source);
  }
}
