/*
 * Hands ButterKnife a DividedRatioActivity_ViewBinding, which performs the view lookups and click
 * wiring when it is constructed.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DividedRatioActivity_ViewBinder implements ViewBinder<DividedRatioActivity> {
  @Override public Unbinder bind(Finder finder, DividedRatioActivity target, Object source) {
    return new DividedRatioActivity_ViewBinding<>(target, finder, source);
  }
}
