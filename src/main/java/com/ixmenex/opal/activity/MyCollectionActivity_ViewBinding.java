/*
 * Fills MyCollectionActivity's grid, refresh-layout and empty-state fields from the view source
 * and makes the back image call onReturn. unbind nulls those fields, removes the click listener
 * and forgets the target. All lookups are required, so a layout missing any of these ids fails at
 * bind time rather than leaving a null field.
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

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mCollectionRecycle = finder.findRequiredViewAsType(source, R.id.collection_recycle, "field 'mCollectionRecycle'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    // DebouncingOnClickListener sends clicks through doClick, which forwards to the activity's
    // onReturn and so finishes it.
    view2131230827.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once this.target is null the bindings are gone, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCollectionRecycle = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
