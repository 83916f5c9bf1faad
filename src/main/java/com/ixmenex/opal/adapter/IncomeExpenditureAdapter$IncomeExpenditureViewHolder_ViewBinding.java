/*
 * Looks up the title, time and amount TextViews in an income and expenditure row and stores them
 * in the holder. unbind nulls all three fields and then the target, so a second unbind throws.
 */
package com.ixmenex.opal.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class IncomeExpenditureAdapter$IncomeExpenditureViewHolder_ViewBinding<T extends IncomeExpenditureAdapter.IncomeExpenditureViewHolder> implements Unbinder {
  protected T target;

  public IncomeExpenditureAdapter$IncomeExpenditureViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to be present and the view to be a TextView, and fails
    // immediately otherwise.
    target.mIncomeExpenditureTitle = finder.findRequiredViewAsType(source, R.id.income_expenditure_title, "field 'mIncomeExpenditureTitle'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mAmount = finder.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIncomeExpenditureTitle = null;
    target.mTime = null;
    target.mAmount = null;

    this.target = null;
  }
}
