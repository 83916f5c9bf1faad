/*
 * Fills the four view fields of a SingleEventViewHolder from its item view and clears them again
 * on unbind. The constructor finds each view by id and type. Unbind works only once because it
 * nulls the stored target at its end.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SingleEventAdapter$SingleEventViewHolder_ViewBinding<T extends SingleEventAdapter.SingleEventViewHolder> implements Unbinder {
  protected T target;

  public SingleEventAdapter$SingleEventViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If a view is missing or has the wrong type, the lookup throws, and the message carries the
    // quoted field name.
    target.mSingleEventImage = finder.findRequiredViewAsType(source, R.id.single_event_image, "field 'mSingleEventImage'", ImageView.class);
    target.mSingleEventName = finder.findRequiredViewAsType(source, R.id.single_event_name, "field 'mSingleEventName'", TextView.class);
    target.mSingleEventPrice = finder.findRequiredViewAsType(source, R.id.single_event_price, "field 'mSingleEventPrice'", TextView.class);
    target.mSingleEventNumber = finder.findRequiredViewAsType(source, R.id.single_event_number, "field 'mSingleEventNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mSingleEventImage = null;
    target.mSingleEventName = null;
    target.mSingleEventPrice = null;
    target.mSingleEventNumber = null;

    this.target = null;
  }
}
