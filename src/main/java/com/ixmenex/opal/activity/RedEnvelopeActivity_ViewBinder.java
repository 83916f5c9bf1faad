/*
 * Binder for RedEnvelopeActivity. bind returns a new RedEnvelopeActivity_ViewBinding, which
 * injects the amount view and the click handlers.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedEnvelopeActivity_ViewBinder implements ViewBinder<RedEnvelopeActivity> {
  @Override public Unbinder bind(Finder finder, RedEnvelopeActivity target, Object source) {
    return new RedEnvelopeActivity_ViewBinding<>(target, finder, source);
  }
}
