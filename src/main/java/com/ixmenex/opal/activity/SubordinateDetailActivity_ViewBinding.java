/*
 * Connects SubordinateDetailActivity's annotated fields and click methods to views in its layout,
 * and undoes that in unbind. The constructor assigns every field through the finder and attaches
 * debounced click listeners that call operating() and onReturn(). The two clickable views are kept
 * so that unbind can detach their listeners. unbind nulls every field and then the target, so it
 * can succeed only once.
 */
package com.ixmenex.opal.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SubordinateDetailActivity_ViewBinding<T extends SubordinateDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have been cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View operatingView;

  /**
   * Has no field on the activity; kept only so that unbind can remove its listener.
   */
  private View backImageView;

  public SubordinateDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.dealerNestedScrollview = finder.findRequiredViewAsType(source, R.id.dealer_nested_scrollview, "field 'dealerNestedScrollview'", NestedScrollView.class);
    target.clerkLayout = finder.findRequiredViewAsType(source, R.id.clerk_layout, "field 'clerkLayout'", LinearLayout.class);
    target.managementNameTitle = finder.findRequiredViewAsType(source, R.id.management_name_title, "field 'managementNameTitle'", TextView.class);
    // operating is both a field and a click method, so the view is looked up once, then cast for
    // the field and given the listener.
    view = finder.findRequiredView(source, R.id.operating, "field 'operating' and method 'operating'");
    target.operating = finder.castView(view, R.id.operating, "field 'operating'", TextView.class);
    operatingView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a quick
    // double tap calls operating() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operating();
      }
    });
    target.subordinateName = finder.findRequiredViewAsType(source, R.id.subordinate_name, "field 'subordinateName'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.character = finder.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
    target.storeCode = finder.findRequiredViewAsType(source, R.id.store_code, "field 'storeCode'", TextView.class);
    target.organizeStoreCode = finder.findRequiredViewAsType(source, R.id.organize_store_code, "field 'organizeStoreCode'", TextView.class);
    target.contact = finder.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.alipayAccount = finder.findRequiredViewAsType(source, R.id.alipay_account, "field 'alipayAccount'", TextView.class);
    target.wechatAccount = finder.findRequiredViewAsType(source, R.id.wechat_account, "field 'wechatAccount'", TextView.class);
    target.bankCardUserName = finder.findRequiredViewAsType(source, R.id.bank_card_user_name, "field 'bankCardUserName'", TextView.class);
    target.bankName = finder.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankCardNumber = finder.findRequiredViewAsType(source, R.id.bank_card_number, "field 'bankCardNumber'", TextView.class);
    target.clerkSubordinateName = finder.findRequiredViewAsType(source, R.id.clerk_subordinate_name, "field 'clerkSubordinateName'", TextView.class);
    target.clerkStatus = finder.findRequiredViewAsType(source, R.id.clerk_status, "field 'clerkStatus'", TextView.class);
    target.clerkCharacter = finder.findRequiredViewAsType(source, R.id.clerk_character, "field 'clerkCharacter'", TextView.class);
    target.clerkPhone = finder.findRequiredViewAsType(source, R.id.clerk_phone, "field 'clerkPhone'", TextView.class);
    target.clerkWechatAccount = finder.findRequiredViewAsType(source, R.id.clerk_wechat_account, "field 'clerkWechatAccount'", TextView.class);
    target.clerkEntryTime = finder.findRequiredViewAsType(source, R.id.clerk_entry_time, "field 'clerkEntryTime'", TextView.class);
    // back_image binds only the onReturn method, so no activity field is assigned.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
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
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dealerNestedScrollview = null;
    target.clerkLayout = null;
    target.managementNameTitle = null;
    target.operating = null;
    target.subordinateName = null;
    target.status = null;
    target.character = null;
    target.storeCode = null;
    target.organizeStoreCode = null;
    target.contact = null;
    target.phone = null;
    target.alipayAccount = null;
    target.wechatAccount = null;
    target.bankCardUserName = null;
    target.bankName = null;
    target.bankCardNumber = null;
    target.clerkSubordinateName = null;
    target.clerkStatus = null;
    target.clerkCharacter = null;
    target.clerkPhone = null;
    target.clerkWechatAccount = null;
    target.clerkEntryTime = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    operatingView.setOnClickListener(null);
    operatingView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
