/*
 * Links NormalRefundReportFragment's four view fields to its layout and sends clicks on the report
 * button to onClickReport. unbind reverses this, clearing the fields and the listener, and may run
 * only once.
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

public class NormalRefundReportFragment_ViewBinding<T extends NormalRefundReportFragment> implements Unbinder {
  protected T target;

  private View clickReportView;

  public NormalRefundReportFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderRecyclerView = finder.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    View view;
    // click_report is looked up once as a plain View so it can be both cast into clickReport and
    // kept in clickReportView for unbind; castView fails if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.click_report, "field 'clickReport' and method 'onClickReport'");
    target.clickReport = finder.castView(view, R.id.click_report, "field 'clickReport'", TextView.class);
    clickReportView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.orderRecyclerView = null;
    target.clickReport = null;
    target.noDataLayout = null;

    // Detaching the listener stops the view, which reaches target through it, from calling
    // onClickReport or keeping the fragment reachable after unbind.
    clickReportView.setOnClickListener(null);
    clickReportView = null;

    this.target = null;
  }
}
