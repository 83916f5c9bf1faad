/*
 * Finds DividedSettingActivity's two ratio labels and stores them into its fields. It then
 * attaches debounced click listeners to the mall edit, custom edit and back views, calling
 * mallEdit, customEdit and onReturn. All binding happens in the constructor; unbind clears the
 * fields and listeners and may be called only once.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class DividedSettingActivity_ViewBinding<T extends DividedSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three view fields exists so unbind can remove the listener it set; nothing else
   * here reads them.
   */
  private View view2131231358;

  private View view2131231074;

  private View view2131230827;

  public DividedSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mallDividedRatio = finder.findRequiredViewAsType(source, R.id.mall_divided_ratio, "field 'mallDividedRatio'", TextView.class);
    target.customDividedRatio = finder.findRequiredViewAsType(source, R.id.custom_divided_ratio, "field 'customDividedRatio'", TextView.class);
    view = finder.findRequiredView(source, R.id.mall_edit, "method 'mallEdit'");
    view2131231358 = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap does not start
    // the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mallEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.custom_edit, "method 'customEdit'");
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customEdit();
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
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallDividedRatio = null;
    target.customDividedRatio = null;

    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
