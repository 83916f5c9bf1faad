/*
 * Connects SexChooseActivity to its layout. The constructor looks up the recycler and no-data
 * views into the activity's fields and routes taps on the back image through a debouncing listener
 * to onBack. unbind reverses this by nulling the fields and detaching the listener, and it may run
 * only once per binding.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SexChooseActivity_ViewBinding<T extends SexChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back image after binding so unbind can detach its listener without another lookup.
   */
  private View view2131230827;

  public SexChooseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mSexChooseRecycle = finder.findRequiredViewAsType(source, R.id.sex_choose_recycle, "field 'mSexChooseRecycle'", RecyclerView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.back_image, "method 'onBack'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSexChooseRecycle = null;
    target.noDataLayout = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
