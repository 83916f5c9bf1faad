/*
 * Connects one CouponViewHolder to its item layout: the constructor looks up six TextViews by id,
 * stores them in the holder's fields and sends clicks on the receive button to the holder's
 * onReceive. unbind reverses that by nulling the fields and removing the click listener, and it
 * can succeed only once per instance.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class CouponAdapter$CouponViewHolder_ViewBinding<T extends CouponAdapter.CouponViewHolder> implements Unbinder {
  protected T target;

  private View receiveButtonView;

  public CouponAdapter$CouponViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mCouponAmount = finder.findRequiredViewAsType(source, R.id.coupon_amount, "field 'mCouponAmount'", TextView.class);
    target.mConditionMain = finder.findRequiredViewAsType(source, R.id.condition_main, "field 'mConditionMain'", TextView.class);
    target.mConditionTitle = finder.findRequiredViewAsType(source, R.id.condition_title, "field 'mConditionTitle'", TextView.class);
    target.mPeriodUse = finder.findRequiredViewAsType(source, R.id.period_use, "field 'mPeriodUse'", TextView.class);
    view = finder.findRequiredView(source, R.id.receive_button, "field 'mReceive' and method 'onReceive'");
    target.mReceive = finder.castView(view, R.id.receive_button, "field 'mReceive'", TextView.class);
    // Kept here because the holder's field is nulled first in unbind, yet the listener still has
    // to be detached from this same view.
    receiveButtonView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a rapid
    // double tap reaches onReceive once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceive(p0);
      }
    });
    target.couponUnit = finder.findRequiredViewAsType(source, R.id.coupon_unit, "field 'couponUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mCouponAmount = null;
    target.mConditionMain = null;
    target.mConditionTitle = null;
    target.mPeriodUse = null;
    target.mReceive = null;
    target.couponUnit = null;

    // Removing the listener releases the anonymous class, which holds the holder through the
    // captured target.
    receiveButtonView.setOnClickListener(null);
    receiveButtonView = null;

    this.target = null;
  }
}
