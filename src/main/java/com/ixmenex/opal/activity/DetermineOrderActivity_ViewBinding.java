/*
 * Connects a DetermineOrderActivity to its layout. The constructor resolves every required view
 * from source through the Finder, assigns twenty-six of them to activity fields, and gives six
 * views debounced click listeners that call activity handlers. Four views are both a field and a
 * click target, so each is found once and cast to RelativeLayout; commit_order and back_image are
 * kept only for their listeners. unbind reverses all of this once: it nulls the activity fields,
 * detaches the six listeners and clears the target, and any later call throws.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class DetermineOrderActivity_ViewBinding<T extends DetermineOrderActivity> implements Unbinder {
  /**
   * A null value marks the binding as already released; it is cleared at the very end of unbind.
   */
  protected T target;

  /**
   * The six private view fields hold clickable views only so unbind can remove their listeners.
   */
  private View viewAddresseeMessageLayout;

  private View viewNoMessageLayout;

  private View viewCouponLayout;

  private View viewMoreProductMessageLayout;

  private View viewCommitOrder;

  private View viewBackImage;

  public DetermineOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both roles, so a missing id is reported for both the field and the method.
    // castView then throws if the view is not a RelativeLayout, for example a LinearLayout under
    // addressee_message_layout, before any listener is attached.
    view = finder.findRequiredView(source, R.id.addressee_message_layout, "field 'addressMessageLayout' and method 'onModifyAddress'");
    target.addressMessageLayout = finder.castView(view, R.id.addressee_message_layout, "field 'addressMessageLayout'", RelativeLayout.class);
    viewAddresseeMessageLayout = view;
    // This listener keeps a reference to target, which is why unbind must reset it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyAddress();
      }
    });
    // This binding only wires onAddAddress to no_message_layout and changes no visibility; the two
    // address layouts are handled independently.
    view = finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout' and method 'onAddAddress'");
    target.noMessageLayout = finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'", RelativeLayout.class);
    viewNoMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddress();
      }
    });
    // findRequiredViewAsType both finds and casts, so a missing id or a view of another class
    // throws here; order_user_name inflated as an ImageView would fail.
    target.orderUserName = finder.findRequiredViewAsType(source, R.id.order_user_name, "field 'orderUserName'", TextView.class);
    target.orderUserPhone = finder.findRequiredViewAsType(source, R.id.order_user_phone, "field 'orderUserPhone'", TextView.class);
    target.defaultLabel = finder.findRequiredViewAsType(source, R.id.default_label, "field 'defaultLabel'", TextView.class);
    target.orderUserAddress = finder.findRequiredViewAsType(source, R.id.order_user_address, "field 'orderUserAddress'", TextView.class);
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.editRemark = finder.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    // mNumber is an EditText, while mAdd and mReduce are TextViews, so each cast class must match
    // the layout.
    target.mAdd = finder.findRequiredViewAsType(source, R.id.specification_add, "field 'mAdd'", TextView.class);
    target.mReduce = finder.findRequiredViewAsType(source, R.id.specification_reduce, "field 'mReduce'", TextView.class);
    target.mNumber = finder.findRequiredViewAsType(source, R.id.specification_number, "field 'mNumber'", EditText.class);
    target.productAmount = finder.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
    target.orderTotal = finder.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.paid = finder.findRequiredViewAsType(source, R.id.paid, "field 'paid'", TextView.class);
    target.couponMessage = finder.findRequiredViewAsType(source, R.id.coupon_message, "field 'couponMessage'", TextView.class);
    target.coupon = finder.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    view = finder.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onUseCoupon'");
    target.couponLayout = finder.castView(view, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    viewCouponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseCoupon();
      }
    });
    target.couponPriceLayout = finder.findRequiredViewAsType(source, R.id.coupon_price_layout, "field 'couponPriceLayout'", RelativeLayout.class);
    target.productRecipeNumber = finder.findRequiredViewAsType(source, R.id.product_recipe_number, "field 'productRecipeNumber'", TextView.class);
    target.productMessageLayout = finder.findRequiredViewAsType(source, R.id.product_message_layout, "field 'productMessageLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.more_product_message_layout, "field 'moreProductMessageLayout' and method 'onProductList'");
    target.moreProductMessageLayout = finder.castView(view, R.id.more_product_message_layout, "field 'moreProductMessageLayout'", RelativeLayout.class);
    viewMoreProductMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductList();
      }
    });
    target.productRecycler = finder.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.productUnitNumber = finder.findRequiredViewAsType(source, R.id.product_unit_number, "field 'productUnitNumber'", TextView.class);
    // mView is taken as a plain View with no cast, so any view type under main_layout is accepted.
    target.mView = finder.findRequiredView(source, R.id.main_layout, "field 'mView'");
    // commit_order and back_image are not stored on the activity; the private fields exist only to
    // detach their listeners.
    view = finder.findRequiredView(source, R.id.commit_order, "method 'commitOrder'");
    viewCommitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    viewBackImage = view;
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
    // Checked first, so a repeated unbind fails with a clear message instead of a
    // NullPointerException on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are nulled, the activity no longer holds its views; activity code reading
    // them after unbind sees null.
    target.addressMessageLayout = null;
    target.noMessageLayout = null;
    target.orderUserName = null;
    target.orderUserPhone = null;
    target.defaultLabel = null;
    target.orderUserAddress = null;
    target.productImage = null;
    target.productName = null;
    target.productPrice = null;
    target.editRemark = null;
    target.mAdd = null;
    target.mReduce = null;
    target.mNumber = null;
    target.productAmount = null;
    target.orderTotal = null;
    target.paid = null;
    target.couponMessage = null;
    target.coupon = null;
    target.couponLayout = null;
    target.couponPriceLayout = null;
    target.productRecipeNumber = null;
    target.productMessageLayout = null;
    target.moreProductMessageLayout = null;
    target.productRecycler = null;
    target.productUnitNumber = null;
    target.mView = null;

    // Dropping only the reference would leave the view holding its listener and, through it, the
    // activity.
    viewAddresseeMessageLayout.setOnClickListener(null);
    viewAddresseeMessageLayout = null;
    viewNoMessageLayout.setOnClickListener(null);
    viewNoMessageLayout = null;
    viewCouponLayout.setOnClickListener(null);
    viewCouponLayout = null;
    viewMoreProductMessageLayout.setOnClickListener(null);
    viewMoreProductMessageLayout = null;
    viewCommitOrder.setOnClickListener(null);
    viewCommitOrder = null;
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;

    // Cleared last, so the guard above trips only after a complete unbind.
    this.target = null;
  }
}
