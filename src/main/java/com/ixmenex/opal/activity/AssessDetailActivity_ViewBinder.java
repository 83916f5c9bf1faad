/*
 * Passes the finder, target and source to a new AssessDetailActivity_ViewBinding and returns it as
 * the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssessDetailActivity_ViewBinder implements ViewBinder<AssessDetailActivity> {
  @Override public Unbinder bind(Finder finder, AssessDetailActivity target, Object source) {
    return new AssessDetailActivity_ViewBinding<>(target, finder, source);
  }
}
