/*
 * Connects ImproveInformationActivity's profile views and two buttons, and later releases them.
 * The constructor fills seventeen view fields of the target, covering both the non-clerk account
 * form and the clerk section, and routes clicks on the confirm and back buttons to onDetermine and
 * onReturn. unbind sets the same fields to null, detaches both listeners and clears target, so the
 * object can be unbound only once and only after construction.
 */
package com.ixmenex.opal.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ImproveInformationActivity_ViewBinding<T extends ImproveInformationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the confirm button.
   */
  private View view2131231122;

  private View view2131230827;

  public ImproveInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.accountNumber = finder.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", TextView.class);
    target.character = finder.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
    target.storeCode = finder.findRequiredViewAsType(source, R.id.store_code, "field 'storeCode'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.organizeStoreCode = finder.findRequiredViewAsType(source, R.id.organize_store_code, "field 'organizeStoreCode'", TextView.class);
    target.contact = finder.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.alipayAccountEdit = finder.findRequiredViewAsType(source, R.id.alipay_account_edit, "field 'alipayAccountEdit'", EditText.class);
    target.wechatAccountEdit = finder.findRequiredViewAsType(source, R.id.wechat_account_edit, "field 'wechatAccountEdit'", EditText.class);
    target.bankCardNameEdit = finder.findRequiredViewAsType(source, R.id.bank_card_name_edit, "field 'bankCardNameEdit'", EditText.class);
    target.bankEdit = finder.findRequiredViewAsType(source, R.id.bank_edit, "field 'bankEdit'", EditText.class);
    target.bankCardEdit = finder.findRequiredViewAsType(source, R.id.bank_card_edit, "field 'bankCardEdit'", EditText.class);
    target.nestedScroll = finder.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.barberAccountNumber = finder.findRequiredViewAsType(source, R.id.barber_account_number, "field 'barberAccountNumber'", TextView.class);
    target.barberName = finder.findRequiredViewAsType(source, R.id.barber_name, "field 'barberName'", TextView.class);
    target.barberEntryTime = finder.findRequiredViewAsType(source, R.id.barber_entry_time, "field 'barberEntryTime'", TextView.class);
    target.barberWechatAccountEdit = finder.findRequiredViewAsType(source, R.id.barber_wechat_account, "field 'barberWechatAccountEdit'", EditText.class);
    target.barberMessageLayout = finder.findRequiredViewAsType(source, R.id.barber_message_layout, "field 'barberMessageLayout'", LinearLayout.class);
    // Button views are fetched without a type check because only setOnClickListener is needed on
    // them.
    view = finder.findRequiredView(source, R.id.determine, "method 'onDetermine'");
    view2131231122 = view;
    // A debouncing listener ignores a click that follows too quickly after another, so a fast
    // double tap calls onDetermine only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetermine();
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
    // A second unbind call fails here rather than working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.accountNumber = null;
    target.character = null;
    target.storeCode = null;
    target.name = null;
    target.organizeStoreCode = null;
    target.contact = null;
    target.alipayAccountEdit = null;
    target.wechatAccountEdit = null;
    target.bankCardNameEdit = null;
    target.bankEdit = null;
    target.bankCardEdit = null;
    target.nestedScroll = null;
    target.barberAccountNumber = null;
    target.barberName = null;
    target.barberEntryTime = null;
    target.barberWechatAccountEdit = null;
    target.barberMessageLayout = null;

    // Listeners are removed before the references are dropped, because once the references are
    // null the buttons can no longer be reached.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
