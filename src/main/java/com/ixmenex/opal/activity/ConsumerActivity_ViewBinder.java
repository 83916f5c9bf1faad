/*
 * Lets Butter Knife bind a ConsumerActivity by returning a new ConsumerActivity_ViewBinding, which
 * does the lookups and later unbinding.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsumerActivity_ViewBinder implements ViewBinder<ConsumerActivity> {
  @Override
  public Unbinder bind(Finder finder, ConsumerActivity target, Object source) {
    return new ConsumerActivity_ViewBinding<>(target, finder, source);
  }
}
