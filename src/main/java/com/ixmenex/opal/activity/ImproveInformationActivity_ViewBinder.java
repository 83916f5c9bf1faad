/*
 * Creates the binding for an ImproveInformationActivity and returns it as an Unbinder, through
 * which the caller later releases its views and listeners.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImproveInformationActivity_ViewBinder implements ViewBinder<ImproveInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, ImproveInformationActivity target, Object source) {
    return new ImproveInformationActivity_ViewBinding<>(target, finder, source);
  }
}
