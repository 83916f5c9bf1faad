/*
 * Gives ButterKnife its bind entry point for NewEditAddressActivity by returning a new
 * NewEditAddressActivity_ViewBinding built from the target and the source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewEditAddressActivity_ViewBinder implements ViewBinder<NewEditAddressActivity> {
  @Override public Unbinder bind(Finder finder, NewEditAddressActivity target, Object source) {
    return new NewEditAddressActivity_ViewBinding<>(target, finder, source);
  }
}
