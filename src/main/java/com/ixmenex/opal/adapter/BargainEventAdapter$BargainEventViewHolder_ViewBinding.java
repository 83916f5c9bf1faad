/*
 * Looks up the four views of a bargain-event row through the Finder and stores them in the
 * holder's fields, then clears them on unbind. All lookups happen in the constructor, so a row
 * layout that lacks one of the four ids, or gives it another view type, fails when the holder is
 * bound and not when the view is first used. Each binding supports exactly one unbind.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class BargainEventAdapter$BargainEventViewHolder_ViewBinding<T extends BargainEventAdapter.BargainEventViewHolder> implements Unbinder {
  protected T target;

  public BargainEventAdapter$BargainEventViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBargainEventImage = finder.findRequiredViewAsType(source, R.id.bargain_event_image, "field 'mBargainEventImage'", ImageView.class);
    target.mBargainEventName = finder.findRequiredViewAsType(source, R.id.bargain_event_name, "field 'mBargainEventName'", TextView.class);
    target.mBargainEventPrice = finder.findRequiredViewAsType(source, R.id.bargain_event_price, "field 'mBargainEventPrice'", TextView.class);
    target.mBargainEventNumber = finder.findRequiredViewAsType(source, R.id.bargain_event_number, "field 'mBargainEventNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBargainEventImage = null;
    target.mBargainEventName = null;
    target.mBargainEventPrice = null;
    target.mBargainEventNumber = null;

    // Clearing target is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
