/*
 * Connects ReplaceBinderActivity's layout to its fields and click handlers. The constructor looks
 * up the image, the numbering text and the referrer field, and wires the scan, replace and back
 * views to onScanQR, replaceBinder and onReturn. Each clickable view is kept in a field so that
 * unbind can remove its listener. unbind clears all of these and the target, and a second call
 * throws.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ReplaceBinderActivity_ViewBinding<T extends ReplaceBinderActivity> implements Unbinder {
  protected T target;

  private View view2131231676;

  private View view2131231638;

  private View view2131230827;

  public ReplaceBinderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails with an error that names
    // the given field description.
    target.replaceBinderImage = finder.findRequiredViewAsType(source, R.id.replace_binder_image, "field 'replaceBinderImage'", ImageView.class);
    target.replaceBinderNumbering = finder.findRequiredViewAsType(source, R.id.replace_binder_numbering, "field 'replaceBinderNumbering'", TextView.class);
    target.referrerEdit = finder.findRequiredViewAsType(source, R.id.referrer_edit, "field 'referrerEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.scan_qr, "method 'onScanQR'");
    view2131231676 = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap does not start the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQR();
      }
    });
    view = finder.findRequiredView(source, R.id.replace_binder_button, "method 'replaceBinder'");
    view2131231638 = view;
    // The same debouncing keeps a double tap on the replace button from posting two change
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceBinder();
      }
    });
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
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replaceBinderImage = null;
    target.replaceBinderNumbering = null;
    target.referrerEdit = null;

    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131231638.setOnClickListener(null);
    view2131231638 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
