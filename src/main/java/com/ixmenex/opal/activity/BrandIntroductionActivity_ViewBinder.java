/*
 * Hands ButterKnife a binding for BrandIntroductionActivity; bind creates the binding object,
 * which does the view lookups and is returned as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandIntroductionActivity_ViewBinder implements ViewBinder<BrandIntroductionActivity> {
  @Override public Unbinder bind(Finder finder, BrandIntroductionActivity target, Object source) {
    return new BrandIntroductionActivity_ViewBinding<>(target, finder, source);
  }
}
