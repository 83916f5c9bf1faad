/*
 * Gives ButterKnife a factory for the cash-record row holder: bind builds a
 * CashRecordAdapter$CashRecordViewHolder_ViewBinding that fills the holder's two text views from
 * source.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashRecordAdapter$CashRecordViewHolder_ViewBinder implements ViewBinder<CashRecordAdapter.CashRecordViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CashRecordAdapter.CashRecordViewHolder target, Object source) {
    return new CashRecordAdapter$CashRecordViewHolder_ViewBinding<>(target, finder, source);
  }
}
