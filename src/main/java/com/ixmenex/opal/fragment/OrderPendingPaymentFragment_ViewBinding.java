/*
 * Looks up the fragment's four annotated views by id and stores them in its fields, and unbind
 * sets those fields back to null. The findRequiredView calls fail when an id is absent from the
 * source, so the layout must contain all four.
 */
package com.ixmenex.opal.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPendingPaymentFragment_ViewBinding<T extends OrderPendingPaymentFragment> implements Unbinder {
  protected T target;

  public OrderPendingPaymentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mOrderRecycle = finder.findRequiredViewAsType(source, R.id.order_recycle, "field 'mOrderRecycle'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mView = finder.findRequiredView(source, R.id.main_layout, "field 'mView'");
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderRecycle = null;
    target.smartRefreshLayout = null;
    target.mView = null;
    target.noDataLayout = null;

    this.target = null;
  }
}
