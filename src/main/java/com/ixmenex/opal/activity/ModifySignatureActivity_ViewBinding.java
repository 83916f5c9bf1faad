/*
 * Connects ModifySignatureActivity to its layout. The constructor stores the signature edit box in
 * the activity's field and attaches click listeners that call onDetermine for the determine view
 * and onReturn for the cancel view. unbind undoes all of this and can succeed only once per
 * instance.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ModifySignatureActivity_ViewBinding<T extends ModifySignatureActivity> implements Unbinder {
  protected T target;

  private View view2131231122;

  private View view2131230933;

  public ModifySignatureActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.signatureEdit = finder.findRequiredViewAsType(source, R.id.signature_edit, "field 'signatureEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.determine, "method 'onDetermine'");
    view2131231122 = view;
    // A debouncing listener drops a click that follows another before the debounce resets, so a
    // rapid double tap calls onDetermine once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetermine();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onReturn'");
    view2131230933 = view;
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
    // The first unbind nulls target at its end, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signatureEdit = null;

    // Removing the listeners lets the views stop holding callbacks that point back to the
    // activity.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;

    this.target = null;
  }
}
