/*
 * Binds ImageViewFragment's PhotoView from the layout, failing if the id is missing, and sets it
 * to null on unbind. target is cleared too, so a second unbind throws IllegalStateException.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

import uk.co.senab.photoview.PhotoView;

public class ImageViewFragment_ViewBinding<T extends ImageViewFragment> implements Unbinder {
  protected T target;

  public ImageViewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.photoView = finder.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;

    this.target = null;
  }
}
