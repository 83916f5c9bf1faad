/*
 * Finds the name, phone, default tag and address detail text views of one address row and stores
 * them in the holder, then sets them to null on unbind. The constructor does the lookups, so the
 * fields are set before the adapter binds any data, and unbind may be called only once.
 */
package com.ixmenex.opal.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ReceiptAddressAdapter$ReceiptAddressViewHolder_ViewBinding<T extends ReceiptAddressAdapter.ReceiptAddressViewHolder> implements Unbinder {
  protected T target;

  public ReceiptAddressAdapter$ReceiptAddressViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView, and the error names the
    // field.
    target.receiptName = finder.findRequiredViewAsType(source, R.id.receipt_name, "field 'receiptName'", TextView.class);
    target.receiptPhone = finder.findRequiredViewAsType(source, R.id.receipt_phone, "field 'receiptPhone'", TextView.class);
    target.defaultAddress = finder.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", TextView.class);
    target.addressDetail = finder.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.receiptName = null;
    target.receiptPhone = null;
    target.defaultAddress = null;
    target.addressDetail = null;

    this.target = null;
  }
}
