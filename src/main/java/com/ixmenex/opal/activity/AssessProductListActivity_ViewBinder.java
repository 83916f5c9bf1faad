/*
 * Creates the view binding for an AssessProductListActivity; the returned Unbinder is what later
 * clears the view and the back-button listener.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssessProductListActivity_ViewBinder implements ViewBinder<AssessProductListActivity> {
  @Override
  public Unbinder bind(Finder finder, AssessProductListActivity target, Object source) {
    return new AssessProductListActivity_ViewBinding<>(target, finder, source);
  }
}
