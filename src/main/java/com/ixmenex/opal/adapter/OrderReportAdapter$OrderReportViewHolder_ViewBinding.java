/*
 * Fills the four view fields of an order-report row holder from its layout and clears them again
 * on unbind. No click listeners are involved, so the binding keeps only the target holder.
 */
package com.ixmenex.opal.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class OrderReportAdapter$OrderReportViewHolder_ViewBinding<T extends OrderReportAdapter.OrderReportViewHolder> implements Unbinder {
  protected T target;

  public OrderReportAdapter$OrderReportViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Any missing id or wrong view type makes the lookup throw an exception naming the quoted
    // field.
    target.reportNumber = finder.findRequiredViewAsType(source, R.id.report_number, "field 'reportNumber'", TextView.class);
    target.reportSource = finder.findRequiredViewAsType(source, R.id.report_source, "field 'reportSource'", TextView.class);
    target.reportAmount = finder.findRequiredViewAsType(source, R.id.report_amount, "field 'reportAmount'", TextView.class);
    target.reportLayout = finder.findRequiredViewAsType(source, R.id.report_layout, "field 'reportLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reportNumber = null;
    target.reportSource = null;
    target.reportAmount = null;
    target.reportLayout = null;

    this.target = null;
  }
}
