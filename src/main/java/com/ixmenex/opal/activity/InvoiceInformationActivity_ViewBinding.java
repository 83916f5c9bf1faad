/*
 * Connects InvoiceInformationActivity to its layout. The constructor looks up the four rows into
 * the activity's fields and attaches debounced click listeners that call the four selection
 * handlers. It keeps each clicked view so unbind can detach its listener. unbind may be called
 * once; it nulls the activity fields, clears the listeners and drops the target.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class InvoiceInformationActivity_ViewBinding<T extends InvoiceInformationActivity> implements Unbinder {
  protected T target;

  /**
   * The four click-source views are held only so unbind can remove their listeners.
   */
  private View view2131231141;

  private View view2131231476;

  private View view2131231521;

  private View view2131231025;

  public InvoiceInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has the wrong type, so the layout must
    // contain every id bound here.
    target.mCompanyNameLayout = finder.findRequiredViewAsType(source, R.id.company_name_layout, "field 'mCompanyNameLayout'", RelativeLayout.class);
    target.mIdentifierLayout = finder.findRequiredViewAsType(source, R.id.identifier_layout, "field 'mIdentifierLayout'", RelativeLayout.class);
    target.mPhoneLayout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", RelativeLayout.class);
    target.mEmailLayout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.electronic_invoice, "method 'onElectronicInvoice'");
    view2131231141 = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onElectronicInvoice();
      }
    });
    view = finder.findRequiredView(source, R.id.paper_invoice, "method 'onPaperInvoice'");
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaperInvoice();
      }
    });
    view = finder.findRequiredView(source, R.id.personal, "method 'onPersonal'");
    view2131231521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonal();
      }
    });
    view = finder.findRequiredView(source, R.id.company, "method 'onCompany'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompany();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompanyNameLayout = null;
    target.mIdentifierLayout = null;
    target.mPhoneLayout = null;
    target.mEmailLayout = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;

    this.target = null;
  }
}
