/*
 * Creates the CoverCustomizationActivity_ViewBinding for a target when Butter Knife binds it; that
 * binding's constructor performs the view lookups and click wiring.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoverCustomizationActivity_ViewBinder implements ViewBinder<CoverCustomizationActivity> {
  @Override
  public Unbinder bind(Finder finder, CoverCustomizationActivity target, Object source) {
    return new CoverCustomizationActivity_ViewBinding<>(target, finder, source);
  }
}
