/*
 * Binds OrderNotReportFragment's four views by resource id and attaches the report button's click
 * handler, and unbind reverses both.
 */
package com.ixmenex.opal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderNotReportFragment_ViewBinding<T extends OrderNotReportFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View clickReportView;

  public OrderNotReportFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderRecyclerView = finder.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    View view;
    // Looked up as a plain View because it needs both the typed field and the listener. castView
    // then requires a TextView.
    view = finder.findRequiredView(source, R.id.click_report, "field 'clickReport' and method 'onClickReport'");
    target.clickReport = finder.castView(view, R.id.click_report, "field 'clickReport'", TextView.class);
    clickReportView = view;
    // The debouncing listener ignores taps that come right after an accepted one, so a quick
    // double tap sends one batch request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.orderRecyclerView = null;
    target.clickReport = null;
    target.noDataLayout = null;

    // Removing the listener drops its reference to the fragment.
    clickReportView.setOnClickListener(null);
    clickReportView = null;

    this.target = null;
  }
}
