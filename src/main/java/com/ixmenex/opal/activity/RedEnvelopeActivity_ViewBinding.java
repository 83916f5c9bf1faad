/*
 * Injects RedEnvelopeActivity's amount text view, and routes clicks on the receive button and the
 * back image to the activity's single onClick. Both listeners are debouncing, so rapid repeat taps
 * are dropped. unbind clears the field and both listeners, and it throws if called a second time.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class RedEnvelopeActivity_ViewBinding<T extends RedEnvelopeActivity> implements Unbinder {
  protected T target;

  private View view2131230917;

  private View view2131230827;

  public RedEnvelopeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view2131230917 = finder.findRequiredView(source, R.id.btn_receive, "method 'onClick'");
    view2131230917.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so that onClick can tell the two sources apart by id.
        target.onClick(p0);
      }
    });
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onClick'");
    view2131230827.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;

    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
