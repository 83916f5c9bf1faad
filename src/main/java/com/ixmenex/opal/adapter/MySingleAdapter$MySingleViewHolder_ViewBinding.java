/*
 * Wires one MySingleViewHolder to its row layout. The constructor looks up each required view by
 * id, stores it in the holder's fields, and attaches debounced click listeners that forward to the
 * holder's onShareInvitation and onDetailLayout. unbind reverses this by nulling those fields,
 * detaching both listeners and dropping the holder, so it must come after construction and can run
 * only once.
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

public class MySingleAdapter$MySingleViewHolder_ViewBinding<T extends MySingleAdapter.MySingleViewHolder> implements Unbinder {
  protected T target;

  /**
   * Row view whose click listener calls onDetailLayout; it is kept so unbind can detach that
   * listener.
   */
  private View view2131231121;

  /**
   * Share view, held so unbind can remove its listener.
   */
  private View view2131231718;

  public MySingleAdapter$MySingleViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not of the given class, so
    // item_my_single must contain every id used here.
    target.singleOderStatus = finder.findRequiredViewAsType(source, R.id.single_order_status, "field 'singleOderStatus'", TextView.class);
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productSize = finder.findRequiredViewAsType(source, R.id.product_size, "field 'productSize'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.productNumber = finder.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is cast afterwards, so
    // the field and the listener share the same instance.
    view = finder.findRequiredView(source, R.id.share_invitation, "field 'shareInvitation' and method 'onShareInvitation'");
    target.shareInvitation = finder.castView(view, R.id.share_invitation, "field 'shareInvitation'", TextView.class);
    view2131231718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareInvitation(p0);
      }
    });
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.payOrRefund = finder.findRequiredViewAsType(source, R.id.payable, "field 'payOrRefund'", TextView.class);
    // This view is bound only for clicks and has no holder field.
    view = finder.findRequiredView(source, R.id.detail_layout, "method 'onDetailLayout'");
    view2131231121 = view;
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
    // A second call finds target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singleOderStatus = null;
    target.productImage = null;
    target.productName = null;
    target.productSize = null;
    target.productPrice = null;
    target.totalPrice = null;
    target.productNumber = null;
    target.shareInvitation = null;
    target.bottomLayout = null;
    target.payOrRefund = null;

    view2131231718.setOnClickListener(null);
    view2131231718 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;

    this.target = null;
  }
}
