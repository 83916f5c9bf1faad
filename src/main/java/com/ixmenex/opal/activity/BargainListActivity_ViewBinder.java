/*
 * Creates the view binding for a BargainListActivity; the returned Unbinder later clears the
 * pager, the tab layout and the back-button listener.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BargainListActivity_ViewBinder implements ViewBinder<BargainListActivity> {
  @Override
  public Unbinder bind(Finder finder, BargainListActivity target, Object source) {
    return new BargainListActivity_ViewBinding<>(target, finder, source);
  }
}
