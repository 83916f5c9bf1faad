/*
 * Hooks the back_image view of FriendListActivity to its onReturn method through a debounced click
 * listener, and keeps that view so unbind can remove the listener. unbind clears target, so a
 * second call throws IllegalStateException.
 */
package com.ixmenex.opal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

@SuppressWarnings("ALL")
public class FriendListActivity_ViewBinding<T extends FriendListActivity> implements Unbinder {
  protected T target;

  private View view7f0a0133;

  public FriendListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view7f0a0133 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;

    this.target = null;
  }
}
