/*
 * Fills an order-list row holder's view fields from its layout and routes clicks on the two
 * buttons to the holder's handlers. The constructor does every lookup in one pass. unbind reverses
 * it by nulling the holder's fields and detaching both click listeners. The two button views are
 * kept in their own fields because unbind still needs them after the holder's references are
 * cleared.
 */
package com.ixmenex.opal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class OrderListAdapter$OrderListViewHolder_ViewBinding<T extends OrderListAdapter.OrderListViewHolder> implements Unbinder {
  protected T target;

  private View orderStatusButtonView;

  private View cancelAssessButtonView;

  public OrderListAdapter$OrderListViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // the row layout or points at a view of another type.
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.oderStatus = finder.findRequiredViewAsType(source, R.id.order_status, "field 'oderStatus'", TextView.class);
    target.productRecycler = finder.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.productNumber = finder.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    // The button is found as a plain View first, so the same reference can take the click listener
    // and also be cast into the holder's TextView field.
    view = finder.findRequiredView(source, R.id.order_status_button, "field 'orderStatusButton' and method 'onOrderStatus'");
    target.orderStatusButton = finder.castView(view, R.id.order_status_button, "field 'orderStatusButton'", TextView.class);
    orderStatusButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // handled the previous one, then calls the holder's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_assess_button, "field 'cancelAssessButton' and method 'onCancelOrAssess'");
    target.cancelAssessButton = finder.castView(view, R.id.cancel_assess_button, "field 'cancelAssessButton'", TextView.class);
    cancelAssessButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrAssess(p0);
      }
    });
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNumber = null;
    target.oderStatus = null;
    target.productRecycler = null;
    target.totalPrice = null;
    target.productNumber = null;
    target.orderStatusButton = null;
    target.cancelAssessButton = null;
    target.bottomLayout = null;

    orderStatusButtonView.setOnClickListener(null);
    orderStatusButtonView = null;
    cancelAssessButtonView.setOnClickListener(null);
    cancelAssessButtonView = null;

    this.target = null;
  }
}
