/*
 * Hands ButterKnife an AddContractActivity_ViewBinding that binds the target's views and click
 * handlers.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddContractActivity_ViewBinder implements ViewBinder<AddContractActivity> {
  @Override
  public Unbinder bind(Finder finder, AddContractActivity target, Object source) {
    return new AddContractActivity_ViewBinding<>(target, finder, source);
  }
}
