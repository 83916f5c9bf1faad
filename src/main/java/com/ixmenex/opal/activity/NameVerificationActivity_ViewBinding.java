/*
 * Looks up two edit fields and two clickable views in the source and connects them to
 * NameVerificationActivity. The edit fields are assigned to the activity's fields, the confirm
 * view calls onDeterMine, and the back image calls onReturn, each through a debouncing listener.
 * unbind undoes all of this and clears the target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class NameVerificationActivity_ViewBinding<T extends NameVerificationActivity> implements Unbinder {
  protected T target;

  private View view2131231122;

  private View view2131230827;

  public NameVerificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not an
    // EditText.
    target.fullNameEdit = finder.findRequiredViewAsType(source, R.id.full_name, "field 'fullNameEdit'", EditText.class);
    target.identificationNumberEdit = finder.findRequiredViewAsType(source, R.id.identification_number, "field 'identificationNumberEdit'", EditText.class);
    view2131231122 = finder.findRequiredView(source, R.id.determine, "method 'onDeterMine'");
    // The debouncing listener ignores a repeat click that arrives in quick succession, so a double
    // tap does not reach onDeterMine twice.
    view2131231122.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeterMine();
      }
    });
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fullNameEdit = null;
    target.identificationNumberEdit = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
