/*
 * Binds MyCouponActivity's coupon list and empty-state layout from the view source and wires the
 * back image to onReturn. unbind clears both fields, detaches the listener and nulls the target,
 * so it can run only once per binding.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public MyCouponActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This is a required lookup, so a missing coupon_recycler id fails here rather than later in
    // initView.
    target.couponRecycler = finder.findRequiredViewAsType(source, R.id.coupon_recycler, "field 'couponRecycler'", RecyclerView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // Kept in a field because unbind needs the same view to remove its listener.
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponRecycler = null;
    target.noDataLayout = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
