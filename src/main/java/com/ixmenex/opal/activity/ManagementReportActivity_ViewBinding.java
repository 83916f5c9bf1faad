/*
 * Binds ManagementReportActivity's not-reported count label, its subordinate list and a back_image
 * tap that calls onReturn. unbind nulls the two fields, detaches the tap listener and drops the
 * target.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ManagementReportActivity_ViewBinding<T extends ManagementReportActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public ManagementReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.notReportNumber = finder.findRequiredViewAsType(source, R.id.not_report_number, "field 'notReportNumber'", TextView.class);
    target.subordinateRecyclerView = finder.findRequiredViewAsType(source, R.id.subordinate_recycler_view, "field 'subordinateRecyclerView'", RecyclerView.class);
    // The click view is kept in view2131230827 only so unbind can remove its listener; the
    // listener captures target, which must be final for the anonymous class.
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
    // Throws when the bindings are already cleared, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notReportNumber = null;
    target.subordinateRecyclerView = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
