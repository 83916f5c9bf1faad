/*
 * Creates the view binding for a BargainDetailActivity; the returned Unbinder clears the bound
 * views and the eleven click listeners.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BargainDetailActivity_ViewBinder implements ViewBinder<BargainDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BargainDetailActivity target, Object source) {
    return new BargainDetailActivity_ViewBinding<>(target, finder, source);
  }
}
