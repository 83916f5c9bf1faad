/*
 * Gives ButterKnife a binder for coupon row holders; each bind builds a new view binding, which
 * does its lookups in its constructor and serves as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UseCouponAdapter$UseCouponViewHolder_ViewBinder implements ViewBinder<UseCouponAdapter.UseCouponViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UseCouponAdapter.UseCouponViewHolder target, Object source) {
    return new UseCouponAdapter$UseCouponViewHolder_ViewBinding<>(target, finder, source);
  }
}
