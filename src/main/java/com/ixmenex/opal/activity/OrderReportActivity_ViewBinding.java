/*
 * Binds OrderReportActivity's pager and tab layout fields and routes the back and subordinate
 * clicks to onReturn and onSubordinate through debouncing listeners. The constructor throws if
 * source lacks any of the four ids, or if a view has the wrong type. unbind clears the fields,
 * detaches both listeners and finally the target, and throws if called twice.
 */
package com.ixmenex.opal.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.ixmenex.opal.view.CustomViewPager;

public class OrderReportActivity_ViewBinding<T extends OrderReportActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  private View view2131231826;

  public OrderReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.order_view_pager, "field 'viewPager'");
    // castView fails if the view under this id is not a CustomViewPager.
    target.viewPager = finder.castView(view, R.id.order_view_pager, "field 'viewPager'", CustomViewPager.class);
    view = finder.findRequiredView(source, R.id.order_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.order_tab_layout, "field 'tabLayout'", TabLayout.class);
    // Bound only for its click, so no target field is set and unbind only removes its listener.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.subordinate, "method 'onSubordinate'");
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubordinate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so this guards against a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;

    this.target = null;
  }
}
