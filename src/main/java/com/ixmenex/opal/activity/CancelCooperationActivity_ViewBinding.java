/*
 * Wires CancelCooperationActivity to its layout. The constructor looks up each required view by
 * id, assigns the six view fields, and attaches debounced click listeners that call
 * getVerification, onReturn, notReportDetermine and verificationDetermine. Each clickable view is
 * kept in a field so unbind can detach its listener later. unbind nulls the target's view fields,
 * clears those listeners and then drops the target, so a second call throws.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class CancelCooperationActivity_ViewBinding<T extends CancelCooperationActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the views that have click listeners so unbind can remove them; each is null
   * after unbind.
   */
  private View view2131231208;

  private View view2131230827;

  private View view2131231427;

  private View view2131231959;

  public CancelCooperationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, and the quoted text names the
    // field in that message.
    target.orderNotReportNumber = finder.findRequiredViewAsType(source, R.id.order_not_report, "field 'orderNotReportNumber'", TextView.class);
    target.notReportLayout = finder.findRequiredViewAsType(source, R.id.not_report_layout, "field 'notReportLayout'", RelativeLayout.class);
    target.verificationLayout = finder.findRequiredViewAsType(source, R.id.verification_layout, "field 'verificationLayout'", LinearLayout.class);
    target.cancelName = finder.findRequiredViewAsType(source, R.id.cancel_name, "field 'cancelName'", TextView.class);
    // get_verification is both the mGetVerification field and a click target, so it is looked up
    // once and then cast for the field.
    view = finder.findRequiredView(source, R.id.get_verification, "field 'mGetVerification' and method 'getVerification'");
    target.mGetVerification = finder.castView(view, R.id.get_verification, "field 'mGetVerification'", TextView.class);
    view2131231208 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not send two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerification();
      }
    });
    target.verificationEdit = finder.findRequiredViewAsType(source, R.id.verification, "field 'verificationEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.not_report_determine, "method 'notReportDetermine'");
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notReportDetermine();
      }
    });
    view = finder.findRequiredView(source, R.id.verification_determine, "method 'verificationDetermine'");
    view2131231959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verificationDetermine();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNotReportNumber = null;
    target.notReportLayout = null;
    target.verificationLayout = null;
    target.cancelName = null;
    target.mGetVerification = null;
    target.verificationEdit = null;

    // Detaching each listener drops its reference to the target before the view field is cleared.
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231959.setOnClickListener(null);
    view2131231959 = null;

    this.target = null;
  }
}
