/*
 * Hands ButterKnife a ServerActivity_ViewBinding, whose constructor does the click wiring for the
 * activity.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServerActivity_ViewBinder implements ViewBinder<ServerActivity> {
  @Override
  public Unbinder bind(Finder finder, ServerActivity target, Object source) {
    return new ServerActivity_ViewBinding<>(target, finder, source);
  }
}
