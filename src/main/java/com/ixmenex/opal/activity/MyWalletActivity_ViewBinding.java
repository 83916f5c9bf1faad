/*
 * Fills MyWalletActivity's balance and list fields from the source view, and routes clicks on the
 * take_cash view to onTakeCash and on the back image to onBack. The lookups are required, so a
 * missing id or a wrong type fails during binding. unbind nulls the fields, removes both click
 * listeners and refuses to run twice.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the take_cash view so unbind can remove its listener.
   */
  private View view2131231842;

  /**
   * Keeps the back image so unbind can remove its listener.
   */
  private View view2131230827;

  public MyWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mAccountBalance = finder.findRequiredViewAsType(source, R.id.account_balance, "field 'mAccountBalance'", TextView.class);
    target.mIncomeExpenditureRecycle = finder.findRequiredViewAsType(source, R.id.income_expenditure_recycle, "field 'mIncomeExpenditureRecycle'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.take_cash, "method 'onTakeCash'");
    view2131231842 = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap opens
    // TakeCashActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeCash();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onBack'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountBalance = null;
    target.mIncomeExpenditureRecycle = null;

    view2131231842.setOnClickListener(null);
    view2131231842 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
