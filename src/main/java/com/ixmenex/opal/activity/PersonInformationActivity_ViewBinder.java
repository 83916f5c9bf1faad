/*
 * Connects the binding library to this activity: bind returns a
 * PersonInformationActivity_ViewBinding that looks up the views and attaches the handlers.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonInformationActivity_ViewBinder implements ViewBinder<PersonInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonInformationActivity target, Object source) {
    return new PersonInformationActivity_ViewBinding<>(target, finder, source);
  }
}
