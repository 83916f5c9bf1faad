/*
 * Connects ModifyUserNameActivity to its layout. The constructor stores the name edit box in the
 * activity's field and attaches click listeners: the cancel view calls onReturn and the determine
 * view calls onDetermine. unbind clears the field and both listeners, and it can succeed only once
 * per instance.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ModifyUserNameActivity_ViewBinding<T extends ModifyUserNameActivity> implements Unbinder {
  protected T target;

  private View view2131230933;

  private View view2131231122;

  public ModifyUserNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userNameEdit = finder.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNameEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.cancel, "method 'onReturn'");
    view2131230933 = view;
    // A debouncing listener drops a click that comes before the debounce resets, so a rapid double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.determine, "method 'onDetermine'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetermine();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userNameEdit = null;

    // Clearing the listeners stops the views from holding callbacks that point back to the
    // activity.
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;

    this.target = null;
  }
}
