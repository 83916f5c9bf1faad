/*
 * Looks up DividedRatioActivity's input and tips views from the source and stores them into the
 * activity's fields. It then attaches debounced click listeners that call onDetermine and
 * onCancel. The constructor does all the binding; unbind reverses it once and then refuses further
 * calls.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class DividedRatioActivity_ViewBinding<T extends DividedRatioActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the confirm button's listener; the next field does the same for
   * the cancel button.
   */
  private View view2131231122;

  private View view2131230933;

  public DividedRatioActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has a different type.
    target.ratioEdit = finder.findRequiredViewAsType(source, R.id.ratio_edit, "field 'ratioEdit'", EditText.class);
    target.ratioTips = finder.findRequiredViewAsType(source, R.id.ratio_tips, "field 'ratioTips'", TextView.class);
    view = finder.findRequiredView(source, R.id.determine, "method 'onDetermine'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetermine();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ratioEdit = null;
    target.ratioTips = null;

    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;

    this.target = null;
  }
}
