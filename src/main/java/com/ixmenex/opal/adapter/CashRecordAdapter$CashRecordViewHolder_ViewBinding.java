/*
 * Looks up the time and cash-account text views of a cash-record row through the Finder and stores
 * them in the holder, then clears them on unbind. A missing id or wrong view type fails when the
 * holder is bound.
 */
package com.ixmenex.opal.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class CashRecordAdapter$CashRecordViewHolder_ViewBinding<T extends CashRecordAdapter.CashRecordViewHolder> implements Unbinder {
  protected T target;

  public CashRecordAdapter$CashRecordViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.cashAccount = finder.findRequiredViewAsType(source, R.id.cash_account, "field 'cashAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.cashAccount = null;

    this.target = null;
  }
}
