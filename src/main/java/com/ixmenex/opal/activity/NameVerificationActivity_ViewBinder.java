/*
 * Gives ButterKnife its bind entry point for NameVerificationActivity by returning a new
 * NameVerificationActivity_ViewBinding built from the target and the source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NameVerificationActivity_ViewBinder implements ViewBinder<NameVerificationActivity> {
  @Override public Unbinder bind(Finder finder, NameVerificationActivity target, Object source) {
    return new NameVerificationActivity_ViewBinding<>(target, finder, source);
  }
}
