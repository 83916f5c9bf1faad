/*
 * Connects BindBankCardActivity's annotated fields and click methods to views found by id in the
 * source. It keeps each clickable view so unbind can detach its listener. unbind then clears every
 * reference and may be called only once.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
  protected T target;

  private View view2131231208;

  private View view2131230967;

  private View view2131230881;

  private View view2131230827;

  /**
   * Every required lookup throws if the id is missing or the view has the wrong type, and the
   * message names the field or method it was meant for.
   */
  public BindBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.phoneEdit = finder.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdit'", EditText.class);
    target.bankCardEdit = finder.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCardEdit'", EditText.class);
    target.codeEdit = finder.findRequiredViewAsType(source, R.id.code, "field 'codeEdit'", EditText.class);
    // get_verification is both a field and a click target, so it is found once, cast for the
    // field, and kept for its listener.
    view = finder.findRequiredView(source, R.id.get_verification, "field 'getVerification' and method 'onGetVerification'");
    target.getVerification = finder.castView(view, R.id.get_verification, "field 'getVerification'", TextView.class);
    view2131231208 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks, so a double tap does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerification();
      }
    });
    target.bankEdit = finder.findRequiredViewAsType(source, R.id.bank_edit, "field 'bankEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.choose_bank, "method 'onChooseBank'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseBank();
      }
    });
    view = finder.findRequiredView(source, R.id.bind, "method 'onBind'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind();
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

  /**
   * Nulls the activity's view fields and removes all four click listeners; a second call throws
   * because the target was already cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEdit = null;
    target.bankCardEdit = null;
    target.codeEdit = null;
    target.getVerification = null;
    target.bankEdit = null;

    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    // Clearing the target is what marks the bindings as released for the check at the top.
    this.target = null;
  }
}
