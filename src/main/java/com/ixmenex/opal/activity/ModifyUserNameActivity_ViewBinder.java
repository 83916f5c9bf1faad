/*
 * Gives ButterKnife a binder for ModifyUserNameActivity; each bind call creates a new
 * ModifyUserNameActivity_ViewBinding that attaches the views right away.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyUserNameActivity_ViewBinder
    implements ViewBinder<ModifyUserNameActivity> {
  @Override public Unbinder bind(Finder finder, ModifyUserNameActivity target, Object source) {
    return new ModifyUserNameActivity_ViewBinding<>(target, finder, source);
  }
}
