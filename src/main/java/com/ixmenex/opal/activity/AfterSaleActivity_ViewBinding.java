/*
 * Binds an AfterSaleActivity's four product views and three click handlers to views found through
 * a Finder, and takes all of it apart again in unbind. The constructor fills the target's fields
 * and keeps each clickable view in a field so unbind can later detach that view's listener. unbind
 * can run only once: it clears target, so a second call finds null and throws.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class AfterSaleActivity_ViewBinding<T extends AfterSaleActivity> implements Unbinder {
  protected T target;

  private View refundProductView;

  private View exchangeProductView;

  private View view2131230827;

  public AfterSaleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each field is looked up in source by its id and cast to the stated widget type; the quoted
    // description only names the field or method for the library's error message.
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productSize = finder.findRequiredViewAsType(source, R.id.product_size, "field 'productSize'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.refund_product, "method 'onRefundProduct'");
    refundProductView = view;
    // The debouncing listener passes the click to doClick, which forwards it to the activity
    // method; the library drops a click that follows too closely on one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_product, "method 'onExchangeProduct'");
    exchangeProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    // view2131230827 holds the back button so unbind can remove its listener, like the two product
    // buttons above.
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.productName = null;
    target.productSize = null;
    target.productPrice = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the activity reachable from its views.
    refundProductView.setOnClickListener(null);
    refundProductView = null;
    exchangeProductView.setOnClickListener(null);
    exchangeProductView = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    // Clearing target last is what makes a repeated unbind throw instead of dereferencing the
    // already nulled views.
    this.target = null;
  }
}
