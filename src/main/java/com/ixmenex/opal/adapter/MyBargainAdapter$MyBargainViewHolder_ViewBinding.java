/*
 * Binds a MyBargainViewHolder. Nine views are looked up in the source and stored in the holder's
 * fields. Two views get debounced click listeners that call the holder's shareInvitation and
 * onDetailLayout methods. The views that carry listeners are kept here so unbind can detach them.
 * unbind then nulls every field and drops the target, and it may run only once.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MyBargainAdapter$MyBargainViewHolder_ViewBinding<T extends MyBargainAdapter.MyBargainViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View shareInvitationView;

  private View detailLayoutView;

  public MyBargainAdapter$MyBargainViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Each lookup fails at once if its id is missing from the row or the view has another type.
    target.bargainOderStatus = finder.findRequiredViewAsType(source, R.id.bargain_order_status, "field 'bargainOderStatus'", TextView.class);
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productSize = finder.findRequiredViewAsType(source, R.id.product_size, "field 'productSize'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.productNumber = finder.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    // share_invitation is both a field and a click target. It is found once as a plain View, cast
    // to TextView for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.share_invitation, "field 'shareInvitation' and method 'shareInvitation'");
    target.shareInvitation = finder.castView(view, R.id.share_invitation, "field 'shareInvitation'", TextView.class);
    shareInvitationView = view;
    // DebouncingOnClickListener lets one click through and ignores others that arrive before its
    // reset runs on the main thread. The clicked view is passed on to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareInvitation(p0);
      }
    });
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // detail_layout has no field, only the click method, so the view is stored here only for
    // unbind.
    view = finder.findRequiredView(source, R.id.detail_layout, "method 'onDetailLayout'");
    detailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bargainOderStatus = null;
    target.productImage = null;
    target.productName = null;
    target.productSize = null;
    target.productPrice = null;
    target.totalPrice = null;
    target.productNumber = null;
    target.shareInvitation = null;
    target.bottomLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // this holder.
    shareInvitationView.setOnClickListener(null);
    shareInvitationView = null;
    detailLayoutView.setOnClickListener(null);
    detailLayoutView = null;

    this.target = null;
  }
}
