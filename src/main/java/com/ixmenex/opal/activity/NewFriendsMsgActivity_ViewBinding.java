/*
 * Assigns NewFriendsMsgActivity's RecyclerView field and sends back image clicks to onReturn, then
 * clears both on unbind, which may be called only once.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class NewFriendsMsgActivity_ViewBinding<T extends NewFriendsMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View backImageClick;

  public NewFriendsMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.applicationNoticeRecycler = finder.findRequiredViewAsType(source, R.id.application_notice_recycler, "field 'applicationNoticeRecycler'", RecyclerView.class);
    // The back image has no field on the activity, so only its click is bound.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageClick = view;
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
    // A second unbind finds target null and throws. Clearing the listener drops the reference to
    // target that the listener captured.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applicationNoticeRecycler = null;

    backImageClick.setOnClickListener(null);
    backImageClick = null;

    this.target = null;
  }
}
