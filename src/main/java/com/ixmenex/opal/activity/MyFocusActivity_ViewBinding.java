/*
 * Finds the follows screen's list, refresh layout and empty-state view by id and stores them in
 * the activity's fields. It wires the add-follow view to onAddFocus and the back image to
 * onReturn. unbind undoes every assignment and listener and then clears the target, so a second
 * unbind throws.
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

public class MyFocusActivity_ViewBinding<T extends MyFocusActivity> implements Unbinder {
  protected T target;

  private View addFocusView;
  private View backImageView;

  public MyFocusActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw if the id is absent from the layout or the view has another type.
    target.focusRecycler = finder.findRequiredViewAsType(source, R.id.focus_recycler, "field 'focusRecycler'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    addFocusView = finder.findRequiredView(source, R.id.add_focus, "method 'onAddFocus'");
    // Debouncing drops a click that follows another too closely, so a double tap does not open
    // AddFocusActivity twice.
    addFocusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFocus();
      }
    });
    backImageView = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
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
    // target is nulled at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.focusRecycler = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    addFocusView.setOnClickListener(null);
    addFocusView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
