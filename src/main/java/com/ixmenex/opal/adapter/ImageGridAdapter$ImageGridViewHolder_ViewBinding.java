/*
 * Fills an image grid holder's imageView from its row view and sends clicks on that view to the
 * holder's onImageClick. unbind later undoes both steps. The binding keeps its own reference to
 * the clicked view, so it can still detach the listener after the holder's field has been cleared.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ImageGridAdapter$ImageGridViewHolder_ViewBinding<T extends ImageGridAdapter.ImageGridViewHolder> implements Unbinder {
  protected T target;

  private View imageView;

  public ImageGridAdapter$ImageGridViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView' and method 'onImageClick'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageView = null;

    // The listener is removed before the reference is dropped, so the row view stops calling into
    // a released holder.
    imageView.setOnClickListener(null);
    imageView = null;

    this.target = null;
  }
}
