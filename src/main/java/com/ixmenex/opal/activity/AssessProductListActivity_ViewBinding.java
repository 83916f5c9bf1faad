/*
 * Binds the product list RecyclerView into the activity and routes back-image taps to its
 * onReturn. unbind clears the field, detaches the listener and refuses a second call.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class AssessProductListActivity_ViewBinding<T extends AssessProductListActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener; the back image is not exposed on the activity.
   */
  private View backImageView;

  public AssessProductListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.productRecycler = finder.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productRecycler = null;

    // Removing the listener drops its captured reference to the activity, which nulling
    // this.target would not do.
    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
