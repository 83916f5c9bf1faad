/*
 * Returns the binding object for an image grid row. It passes the finder, holder and source to the
 * binding constructor, which does every view lookup and click wiring.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageGridAdapter$ImageGridViewHolder_ViewBinder implements ViewBinder<ImageGridAdapter.ImageGridViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ImageGridAdapter.ImageGridViewHolder target, Object source) {
    return new ImageGridAdapter$ImageGridViewHolder_ViewBinding<>(target, finder, source);
  }
}
