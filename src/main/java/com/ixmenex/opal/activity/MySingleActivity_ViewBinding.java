/*
 * Fills MySingleActivity's list, refresh layout, main view and empty-state fields from the source
 * view, and routes back-image clicks to onReturn. Every lookup is required, so a missing id or a
 * mismatched view type fails at bind time. unbind clears all four fields and the click listener,
 * and throws if it is called a second time.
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

public class MySingleActivity_ViewBinding<T extends MySingleActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back image so its listener can be removed in unbind.
   */
  private View view2131230827;

  public MySingleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMySingleRecycle = finder.findRequiredViewAsType(source, R.id.my_single_recycle, "field 'mMySingleRecycle'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so there is no type check for this field.
    target.mView = finder.findRequiredView(source, R.id.main_view, "field 'mView'");
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    // Clicks that arrive in quick succession are ignored, so a double tap calls finish only once.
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
    // After the first unbind, target is null, so repeated calls fail here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMySingleRecycle = null;
    target.smartRefreshLayout = null;
    target.mView = null;
    target.noDataLayout = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
