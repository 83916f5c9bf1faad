/*
 * Assigns OrderAlreadyReportFragment's three views by resource id on construction and nulls them
 * again on unbind.
 */
package com.ixmenex.opal.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAlreadyReportFragment_ViewBinding<T extends OrderAlreadyReportFragment> implements Unbinder {
  protected T target;

  public OrderAlreadyReportFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the layout lacks the id or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderRecyclerView = finder.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.orderRecyclerView = null;
    target.noDataLayout = null;

    this.target = null;
  }
}
