/*
 * Creates the binding for an income and expenditure row by passing the finder, holder and source
 * straight to the binding constructor, which performs every view lookup.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeExpenditureAdapter$IncomeExpenditureViewHolder_ViewBinder implements ViewBinder<IncomeExpenditureAdapter.IncomeExpenditureViewHolder> {
  @Override
  public Unbinder bind(Finder finder, IncomeExpenditureAdapter.IncomeExpenditureViewHolder target, Object source) {
    return new IncomeExpenditureAdapter$IncomeExpenditureViewHolder_ViewBinding<>(target, finder, source);
  }
}
