/*
 * Looks up the image, name, price and count views of a bargain-list row through the Finder and
 * stores them in the holder, then clears them on unbind. These are the same ids that the
 * bargain-event row uses, because both adapters inflate that one layout. Any missing id or wrong
 * view type fails at bind time. Each binding supports exactly one unbind.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class BargainListAdapter$BargainListViewHolder_ViewBinding<T extends BargainListAdapter.BargainListViewHolder> implements Unbinder {
  protected T target;

  public BargainListAdapter$BargainListViewHolder_ViewBinding(T target, Finder finder, Object source) {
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
