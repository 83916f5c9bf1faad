/*
 * Looks up the order report fragment's three views by id when constructed and assigns them to its
 * fields. unbind clears those fields again and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.ixmenex.opal.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderReportAllFragment_ViewBinding<T extends OrderReportAllFragment> implements Unbinder {
  protected T target;

  public OrderReportAllFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the layout lacks the id or
    // the view has another type.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderRecyclerView = finder.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, where null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.orderRecyclerView = null;
    target.noDataLayout = null;

    this.target = null;
  }
}
