/*
 * ButterKnife factory for ChooseCustomTypeActivity: bind returns a new
 * ChooseCustomTypeActivity_ViewBinding built from the target, finder and source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseCustomTypeActivity_ViewBinder implements ViewBinder<ChooseCustomTypeActivity> {
  @Override public Unbinder bind(Finder finder, ChooseCustomTypeActivity target, Object source) {
    return new ChooseCustomTypeActivity_ViewBinding<>(target, finder, source);
  }
}
