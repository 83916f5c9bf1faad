/*
 * Connects the two edit fields and two buttons of the activation screen to a
 * MerchantAndUerActivity. The constructor stores the edit fields and gives each button a
 * debouncing listener that calls onWeiXinLogin or onDetermineActive. unbind clears both fields,
 * detaches the listeners and drops target, so it can run only once.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MerchantAndUerActivity_ViewBinding<T extends MerchantAndUerActivity> implements Unbinder {
  protected T target;

  /**
   * These fields are kept only so unbind can reach the two buttons and remove their listeners.
   */
  private View view2131231987;

  private View view2131231122;

  public MerchantAndUerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.accountEdit = finder.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    target.nameEdit = finder.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.wei_xin_sign, "method 'onWeiXinLogin'");
    view2131231987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeiXinLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.determine, "method 'onDetermineActive'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetermineActive();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountEdit = null;
    target.nameEdit = null;

    view2131231987.setOnClickListener(null);
    view2131231987 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;

    this.target = null;
  }
}
