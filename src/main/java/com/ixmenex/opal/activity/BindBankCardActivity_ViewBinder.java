/*
 * Gives ButterKnife a BindBankCardActivity_ViewBinding for a given activity and view source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindBankCardActivity_ViewBinder implements ViewBinder<BindBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, BindBankCardActivity target, Object source) {
    return new BindBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
