/*
 * Supplies ButterKnife with a PeopleNearbyActivity_ViewBinding for a given activity and view
 * source.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PeopleNearbyActivity_ViewBinder implements ViewBinder<PeopleNearbyActivity> {
  /**
   * Constructing the binding performs the view lookups and listener setup at once.
   */
  @Override public Unbinder bind(Finder finder, PeopleNearbyActivity target, Object source) {
    return new PeopleNearbyActivity_ViewBinding<>(target, finder, source);
  }
}
