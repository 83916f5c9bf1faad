/*
 * Binds MallSearchActivity's search box, history list and history layout from source, and attaches
 * debouncing click listeners that call onEmpty and onReturn. unbind nulls those fields, detaches
 * both listeners and clears the target, and throws if it is called a second time.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MallSearchActivity_ViewBinding<T extends MallSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the clear button's listener. view2131230827 serves the
   * back view the same way.
   */
  private View view2131231146;

  private View view2131230827;

  public MallSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMallSearchEdit = finder.findRequiredViewAsType(source, R.id.mall_search_edit, "field 'mMallSearchEdit'", EditText.class);
    target.mHistorySearchRecycle = finder.findRequiredViewAsType(source, R.id.history_search_recycle, "field 'mHistorySearchRecycle'", RecyclerView.class);
    target.mHistoryLayout = finder.findRequiredViewAsType(source, R.id.history_search_record, "field 'mHistoryLayout'", LinearLayout.class);
    view2131231146 = finder.findRequiredView(source, R.id.empty_image, "method 'onEmpty'");
    view2131231146.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmpty();
      }
    });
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
    // target is null only after a previous unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMallSearchEdit = null;
    target.mHistorySearchRecycle = null;
    target.mHistoryLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
