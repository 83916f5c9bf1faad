/*
 * Hands ButterKnife a DividedSettingActivity_ViewBinding, which binds the two ratio labels and
 * three click targets on construction.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DividedSettingActivity_ViewBinder implements ViewBinder<DividedSettingActivity> {
  @Override public Unbinder bind(Finder finder, DividedSettingActivity target, Object source) {
    return new DividedSettingActivity_ViewBinding<>(target, finder, source);
  }
}
