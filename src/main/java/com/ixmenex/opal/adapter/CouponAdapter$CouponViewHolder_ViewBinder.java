/*
 * Creates the binding object that wires a CouponViewHolder to its item views and returns it for
 * later unbinding.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponAdapter$CouponViewHolder_ViewBinder implements ViewBinder<CouponAdapter.CouponViewHolder> {
  @Override public Unbinder bind(Finder finder, CouponAdapter.CouponViewHolder target, Object source) {
    return new CouponAdapter$CouponViewHolder_ViewBinding<>(target, finder, source);
  }
}
