/*
 * Connects MyBargainActivity's fields to views in its layout, routes taps on the back image to
 * onReturn, and unbind reverses both. Each lookup is a required one, so the constructor fails at
 * once if the source lacks any of these ids. unbind clears the target's fields, detaches the
 * listener and then drops the target, so a second call throws.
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

public class MyBargainActivity_ViewBinding<T extends MyBargainActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public MyBargainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMyBargainRecycle = finder.findRequiredViewAsType(source, R.id.my_bargain_recycle, "field 'mMyBargainRecycle'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mView = finder.findRequiredView(source, R.id.main_view, "field 'mView'");
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // The back-image view is kept in a field so unbind can remove the listener that is set here.
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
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
    // A null target means the bindings were already released, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyBargainRecycle = null;
    target.smartRefreshLayout = null;
    target.mView = null;
    target.noDataLayout = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
