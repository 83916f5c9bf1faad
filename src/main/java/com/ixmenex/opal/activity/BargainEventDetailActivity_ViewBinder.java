/*
 * Creates the view binding for a BargainEventDetailActivity; the returned Unbinder clears its
 * views and its two click listeners.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BargainEventDetailActivity_ViewBinder implements ViewBinder<BargainEventDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BargainEventDetailActivity target, Object source) {
    return new BargainEventDetailActivity_ViewBinding<>(target, finder, source);
  }
}
