/*
 * Connects a PaymentActivity to its layout: assigns the recycler, amount text and main layout
 * found by id to the activity's fields, and attaches click listeners to the pay and back views
 * that call onPay and onReturn. The two clickable views are kept in fields so unbind can detach
 * their listeners; unbind then clears the activity's fields and its own target.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  protected T target;

  private View view2131231486;

  private View view2131230827;

  public PaymentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source; the quoted text names the
    // field or method in that error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.pay_type_recycler, "field 'recyclerView'", RecyclerView.class);
    target.payAccount = finder.findRequiredViewAsType(source, R.id.pay_account, "field 'payAccount'", TextView.class);
    target.mView = finder.findRequiredView(source, R.id.main_layout, "field 'mView'");
    view = finder.findRequiredView(source, R.id.pay, "method 'onPay'");
    view2131231486 = view;
    // Debounced listener, so taps that follow the first one in quick succession are dropped
    // instead of starting a second order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.payAccount = null;
    target.mView = null;

    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
