/*
 * Binds a mall order row. orderNumber and orderRecyclerView are looked up and stored in the
 * holder, a click on the nested list calls onRecyclerClick, and a click on main_layout calls
 * onClick. main_layout is not stored in the holder; it is kept here only so its listener can be
 * removed. unbind clears the holder fields, detaches both listeners and drops the target, after
 * which a further unbind throws.
 */
package com.ixmenex.opal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MallOrderAdapter$MallOrderViewHolder_ViewBinding<T extends MallOrderAdapter.MallOrderViewHolder> implements Unbinder {
  protected T target;

  private View orderRecyclerView;

  private View mainLayout;

  public MallOrderAdapter$MallOrderViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    // The description names both the field and the method because this one view serves as both. It
    // appears in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.order_recycler_view, "field 'orderRecyclerView' and method 'onRecyclerClick'");
    target.orderRecyclerView = finder.castView(view, R.id.order_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
    orderRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecyclerClick(p0);
      }
    });
    // Only a listener is attached to this view, so it is fetched without a cast.
    view = finder.findRequiredView(source, R.id.main_layout, "method 'onClick'");
    mainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared last, so a failure earlier in unbind leaves the binding still marked
    // as bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.orderNumber = null;
    target.orderRecyclerView = null;

    orderRecyclerView.setOnClickListener(null);
    orderRecyclerView = null;
    mainLayout.setOnClickListener(null);
    mainLayout = null;

    this.target = null;
  }
}
