/*
 * Binds LaunchActivity's image and Skip button and routes debounced Skip clicks to onSkip. unbind,
 * allowed once, nulls both fields and removes the listener.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  private View view2131231767;

  public LaunchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMainImage = finder.findRequiredViewAsType(source, R.id.main_image, "field 'mMainImage'", ImageView.class);
    // The Skip view is looked up once. After a checked cast it serves as the Button field, and it
    // is also kept as the click source for unbind.
    view = finder.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkip'");
    target.skip = finder.castView(view, R.id.skip, "field 'skip'", Button.class);
    view2131231767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMainImage = null;
    target.skip = null;

    view2131231767.setOnClickListener(null);
    view2131231767 = null;

    this.target = null;
  }
}
