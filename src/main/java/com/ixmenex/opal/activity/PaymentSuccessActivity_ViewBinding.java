/*
 * Attaches debounced click listeners to the view-details, home and back views of a
 * PaymentSuccessActivity, calling onViewDetails, onReturnHome and onReturn; no fields are bound.
 * Each clickable view is kept so unbind can remove its listener, and unbind throws if the target
 * was already cleared by an earlier call.
 */
package com.ixmenex.opal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class PaymentSuccessActivity_ViewBinding<T extends PaymentSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131231972;

  private View view2131231649;

  private View view2131230827;

  public PaymentSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source, naming onViewDetails in the error.
    view = finder.findRequiredView(source, R.id.view_details, "method 'onViewDetails'");
    view2131231972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.returns_home, "method 'onReturnHome'");
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnHome();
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
    // target becomes null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131231972.setOnClickListener(null);
    view2131231972 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
