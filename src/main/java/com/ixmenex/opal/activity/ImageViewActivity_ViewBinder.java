/*
 * Creates the binding for an ImageViewActivity; the returned Unbinder releases its views again.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageViewActivity_ViewBinder implements ViewBinder<ImageViewActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageViewActivity target, Object source) {
    return new ImageViewActivity_ViewBinding<>(target, finder, source);
  }
}
