/*
 * Creates the ButterKnife binding that fills ImageViewFragment's photoView from the given source.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageViewFragment_ViewBinder implements ViewBinder<ImageViewFragment> {
  @Override
  public Unbinder bind(Finder finder, ImageViewFragment target, Object source) {
    return new ImageViewFragment_ViewBinding<>(target, finder, source);
  }
}
