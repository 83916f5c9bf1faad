/*
 * Binds the history screen's views and buttons to a HistoryCustomActivity and later releases them.
 * The constructor places a recycler, a refresh layout and an empty-state layout into the
 * activity's fields, then routes clicks on two buttons to the activity's onCustomStart and
 * onReturn methods. unbind reverses every step, so it must be called once, after construction.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryCustomActivity_ViewBinding<T extends HistoryCustomActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener installed on this button.
   */
  private View view2131230925;

  private View view2131230827;

  public HistoryCustomActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong class; the quoted text
    // names the field in that error.
    target.mHistoryCustomRecycle = finder.findRequiredViewAsType(source, R.id.history_custom_recycle, "field 'mHistoryCustomRecycle'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.button_now_custom, "method 'onCustomStart'");
    view2131230925 = view;
    // A debouncing listener ignores a click that follows too quickly after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomStart();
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
    // A second unbind call stops here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHistoryCustomRecycle = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;

    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
