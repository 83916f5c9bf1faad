/*
 * Finds the nearby list and back image in the source for a PeopleNearbyActivity, wires the back
 * image to onReturn, and undoes both in unbind.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class PeopleNearbyActivity_ViewBinding<T extends PeopleNearbyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the click listener.
   */
  private View view2131230827;

  public PeopleNearbyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.nearbyRecycler = finder.findRequiredViewAsType(source, R.id.nearby_recycler, "field 'nearbyRecycler'", RecyclerView.class);
    // Required lookup; the string names the target in the error if the view is absent.
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling onReturn.
    view2131230827.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nearbyRecycler = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
