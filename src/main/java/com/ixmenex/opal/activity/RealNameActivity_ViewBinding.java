/*
 * Binds a RealNameActivity to its layout: the constructor assigns the name and identification
 * fields and attaches debounced click listeners that send the determine button to onDeterMine and
 * the back image to onReturn. unbind clears both fields, detaches both listeners and drops the
 * target; calling it twice throws.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  /**
   * The determine button, held so unbind can remove its listener.
   */
  private View view2131231122;

  /**
   * The back image, held for the same reason.
   */
  private View view2131230827;

  public RealNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.fullNameEdit = finder.findRequiredViewAsType(source, R.id.full_name, "field 'fullNameEdit'", EditText.class);
    target.identificationNumberEdit = finder.findRequiredViewAsType(source, R.id.identification_number, "field 'identificationNumberEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.determine, "method 'onDeterMine'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onDeterMine();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, whose field and listener clears would otherwise act on
    // already released references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fullNameEdit = null;
    target.identificationNumberEdit = null;

    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
