/*
 * Hands ButterKnife a DistributionActivity_ViewBinding for the activity; that class does the
 * actual view lookups and click wiring.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DistributionActivity_ViewBinder implements ViewBinder<DistributionActivity> {
  @Override
  public Unbinder bind(Finder finder, DistributionActivity target, Object source) {
    return new DistributionActivity_ViewBinding<>(target, finder, source);
  }
}
