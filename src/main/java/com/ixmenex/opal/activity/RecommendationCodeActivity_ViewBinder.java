/*
 * Binder for RecommendationCodeActivity. bind creates a RecommendationCodeActivity_ViewBinding,
 * which sets the image and text fields and is returned as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendationCodeActivity_ViewBinder implements ViewBinder<RecommendationCodeActivity> {
  @Override public Unbinder bind(Finder finder, RecommendationCodeActivity target, Object source) {
    return new RecommendationCodeActivity_ViewBinding<>(target, finder, source);
  }
}
