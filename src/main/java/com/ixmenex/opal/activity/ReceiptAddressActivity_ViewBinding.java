/*
 * Fills ReceiptAddressActivity's list, root and placeholder fields from the layout, and wires the
 * add and back views to onAddNewAddress and onReturn. It runs inside ButterKnife.bind, so the
 * fields are set before the activity's initView uses them. Every lookup is required, so a missing
 * id fails at bind time rather than later. The click listeners are debouncing, which drops rapid
 * repeat taps. unbind reverses all of this.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ReceiptAddressActivity_ViewBinding<T extends ReceiptAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the add view's listener.
   */
  private View view2131230764;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view2131230827;

  public ReceiptAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mReceiptAddressRecycle = finder.findRequiredViewAsType(source, R.id.receipt_address_recycle, "field 'mReceiptAddressRecycle'", RecyclerView.class);
    target.mView = finder.findRequiredView(source, R.id.main_view, "field 'mView'");
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    view2131230764 = finder.findRequiredView(source, R.id.add_new_address, "method 'onAddNewAddress'");
    view2131230764.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewAddress();
      }
    });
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
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReceiptAddressRecycle = null;
    target.mView = null;
    target.noDataLayout = null;

    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
