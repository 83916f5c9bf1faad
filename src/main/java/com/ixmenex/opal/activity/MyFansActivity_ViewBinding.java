/*
 * Finds the fans screen's list, refresh layout and empty-state view by id and stores them in the
 * activity's fields. It also wires the back image to onReturn. unbind reverses each step and then
 * clears the target, so a second unbind throws.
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

public class MyFansActivity_ViewBinding<T extends MyFansActivity> implements Unbinder {
  protected T target;

  private View backImageView;

  public MyFansActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw if the layout lacks the id or the view has a different type, so the
    // layout and field types must stay in step.
    target.focusRecycler = finder.findRequiredViewAsType(source, R.id.fans_recycler, "field 'focusRecycler'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    backImageView = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not call onReturn twice.
    backImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.focusRecycler = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;

    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
