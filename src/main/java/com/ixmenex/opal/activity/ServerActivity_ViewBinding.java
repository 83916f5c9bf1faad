/*
 * Wires only the back image of ServerActivity's layout to onReturn and binds no view fields.
 * unbind removes that listener and drops the target, and a second call throws because the target
 * is already null.
 */
package com.ixmenex.opal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ServerActivity_ViewBinding<T extends ServerActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public ServerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
