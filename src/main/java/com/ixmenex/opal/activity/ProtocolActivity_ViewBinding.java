/*
 * Assigns ProtocolActivity's body text view from the source by resource id, and routes taps on the
 * back image to onReturn. The back view is kept so that unbind can detach its listener. Unbind
 * then clears the field and the listener, and it throws if the bindings were already cleared.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  private View backImageClick;

  public ProtocolActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.body = finder.findRequiredViewAsType(source, R.id.agreement_body, "field 'body'", TextView.class);
    View view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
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
    // A second unbind fails here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.body = null;

    backImageClick.setOnClickListener(null);
    backImageClick = null;

    this.target = null;
  }
}
