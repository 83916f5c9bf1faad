/*
 * Wires a ChildConsumerViewHolder to its row layout. The constructor looks up four views by id,
 * stores them in the holder's fields and sends clicks on the consumer layout to the holder's
 * consumer method. unbind undoes all of this and can run only once.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ChildConsumerAdapter$ChildConsumerViewHolder_ViewBinding<T extends ChildConsumerAdapter.ChildConsumerViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can take the click listener off the same view it was set on.
   */
  private View consumerLayoutView;

  public ChildConsumerAdapter$ChildConsumerViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the layout has no consumer_layout view, this throws, and the message names the field and
    // the method that needed it.
    view = finder.findRequiredView(source, R.id.consumer_layout, "field 'linearLayout' and method 'consumer'");
    target.linearLayout = finder.castView(view, R.id.consumer_layout, "field 'linearLayout'", LinearLayout.class);
    consumerLayoutView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so consumer is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consumer(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nextImage = finder.findRequiredViewAsType(source, R.id.next_image, "field 'nextImage'", ImageView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first call, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.name = null;
    target.nextImage = null;
    target.number = null;

    // The anonymous listener holds the holder, so removing it means the view no longer keeps the
    // holder reachable.
    consumerLayoutView.setOnClickListener(null);
    consumerLayoutView = null;

    this.target = null;
  }
}
