/*
 * Passes a MyCouponViewHolder to its ViewBinding, which finds the row's views and hooks up the
 * click on the expand toggle. The returned Unbinder undoes it.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouponAdapter$MyCouponViewHolder_ViewBinder implements ViewBinder<MyCouponAdapter.MyCouponViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyCouponAdapter.MyCouponViewHolder target, Object source) {
    return new MyCouponAdapter$MyCouponViewHolder_ViewBinding<>(target, finder, source);
  }
}
