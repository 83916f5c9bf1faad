/*
 * Connects MallOrderDetailActivity's annotated fields and click methods to its views. The
 * constructor looks up each view in source through the finder, stores it in the target's fields
 * and attaches click listeners that call onCopyOrderNumber, onCopyExpressNumber and onReturn.
 * unbind reverses all of this by nulling the fields, detaching the listeners and dropping the
 * target, and it can succeed only once.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MallOrderDetailActivity_ViewBinding<T extends MallOrderDetailActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. Null after unbind, which marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Holds the copy-order-number view only so that unbind can remove its listener. The next two
   * fields do the same for the copy-tracking-number and back views.
   */
  private View view2131231053;

  private View view2131231052;

  private View view2131230827;

  public MallOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description names the field for the error raised when the view is missing or has
    // the wrong type.
    target.orderUserName = finder.findRequiredViewAsType(source, R.id.order_user_name, "field 'orderUserName'", TextView.class);
    target.orderUserPhone = finder.findRequiredViewAsType(source, R.id.order_user_phone, "field 'orderUserPhone'", TextView.class);
    target.orderUserAddress = finder.findRequiredViewAsType(source, R.id.order_user_address, "field 'orderUserAddress'", TextView.class);
    // logisticsInformationView is declared as a plain View, so it is looked up without a type
    // argument.
    target.logisticsInformationView = finder.findRequiredView(source, R.id.logistics_information_view, "field 'logisticsInformationView'");
    target.logisticsInformationLayout = finder.findRequiredViewAsType(source, R.id.logistics_information_layout, "field 'logisticsInformationLayout'", RelativeLayout.class);
    target.expressDelivery = finder.findRequiredViewAsType(source, R.id.express_delivery, "field 'expressDelivery'", TextView.class);
    target.expressDeliveryNumber = finder.findRequiredViewAsType(source, R.id.express_delivery_number, "field 'expressDeliveryNumber'", TextView.class);
    target.productAmount = finder.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
    target.freight = finder.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.coupon = finder.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.orderTotal = finder.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.orderNumbers = finder.findRequiredViewAsType(source, R.id.order_numbers, "field 'orderNumbers'", TextView.class);
    target.orderDateTimes = finder.findRequiredViewAsType(source, R.id.order_date_times, "field 'orderDateTimes'", TextView.class);
    target.mallOrderRecycler = finder.findRequiredViewAsType(source, R.id.mall_order_recycler, "field 'mallOrderRecycler'", RecyclerView.class);
    view2131231053 = finder.findRequiredView(source, R.id.copy_order_number, "method 'onCopyOrderNumber'");
    // The debouncing listener ignores a repeat click that arrives while one is still being
    // handled, so a double tap copies and toasts once.
    view2131231053.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyOrderNumber();
      }
    });
    view2131231052 = finder.findRequiredView(source, R.id.copy_express_delivery_number, "method 'onCopyExpressNumber'");
    view2131231052.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyExpressNumber();
      }
    });
    // back_image is bound here the same way as in the other activities that use the id, and its
    // click simply finishes the screen.
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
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
    // A second call throws, because the first call nulled target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderUserName = null;
    target.orderUserPhone = null;
    target.orderUserAddress = null;
    target.logisticsInformationView = null;
    target.logisticsInformationLayout = null;
    target.expressDelivery = null;
    target.expressDeliveryNumber = null;
    target.productAmount = null;
    target.freight = null;
    target.coupon = null;
    target.orderTotal = null;
    target.orderNumbers = null;
    target.orderDateTimes = null;
    target.mallOrderRecycler = null;

    // Listeners are detached before the references are dropped, so the views can no longer call
    // into the activity after unbind.
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    // Cleared last so that the null check at the top catches any repeated call.
    this.target = null;
  }
}
