/*
 * Gives ButterKnife an AddFocusActivity_ViewBinding that wires the target's views and click
 * handlers.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddFocusActivity_ViewBinder implements ViewBinder<AddFocusActivity> {
  @Override
  public Unbinder bind(Finder finder, AddFocusActivity target, Object source) {
    return new AddFocusActivity_ViewBinding<>(target, finder, source);
  }
}
