/*
 * Connects ShoppingFragment to its layout. The constructor finds each required view, casts it into
 * the matching fragment field, and attaches click listeners that call the fragment's handler
 * methods. Views with a listener are also kept in fields of this class so that unbind can detach
 * them. unbind nulls every field and works once per binding; a second call throws.
 */
package com.ixmenex.opal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.ixmenex.opal.view.CheckRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingFragment_ViewBinding<T extends ShoppingFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the five below it each hold one view with a click listener. They are kept only
   * so that unbind can remove the listeners.
   */
  private View view2131231370;

  private View view2131231027;

  private View view2131231491;

  private View view2131230795;

  private View view2131231213;

  private View view2131231212;

  /**
   * The findRequired calls fail with a message naming the field when a view is missing or has
   * another type, so the layout and the field types must match.
   */
  public ShoppingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecommendRecycle =
        finder.findRequiredViewAsType(source, R.id.product_recommend_recycle, "field 'mRecommendRecycle'", RecyclerView.class);
    target.shoppingNoLayout = finder.findRequiredViewAsType(source, R.id.shopping_no_Layout, "field 'shoppingNoLayout'", LinearLayout.class);
    target.shoppingHaveLayout =
        finder.findRequiredViewAsType(source, R.id.shopping_have_layout, "field 'shoppingHaveLayout'", RelativeLayout.class);
    target.mShoppingCartRecycle =
        finder.findRequiredViewAsType(source, R.id.shopping_cart_product_recycle, "field 'mShoppingCartRecycle'", RecyclerView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.total_product_price, "field 'totalPrice'", TextView.class);
    target.allChoose = finder.findRequiredViewAsType(source, R.id.all_choose, "field 'allChoose'", CheckRadioButton.class);
    target.smartLayout = finder.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.payLayout = finder.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", RelativeLayout.class);
    // One local is reused for each clickable view. For three of the views the same instance both
    // fills a fragment field and receives a listener.
    View view;
    view = finder.findRequiredView(source, R.id.management_operating, "field 'managementText' and method 'onManagement'");
    target.managementText = finder.castView(view, R.id.management_operating, "field 'managementText'", TextView.class);
    view2131231370 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished the
    // previous one, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagement();
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "field 'completeText' and method 'onComplete'");
    target.completeText = finder.castView(view, R.id.complete, "field 'completeText'", TextView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_or_delete, "field 'payOrDelete' and method 'onPayOrDelete'");
    target.payOrDelete = finder.castView(view, R.id.pay_or_delete, "field 'payOrDelete'", TextView.class);
    view2131231491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayOrDelete();
      }
    });
    // all_choose_group, go_shopping and go_custom get handlers but no fragment field. Their views
    // are kept here only for unbind.
    view = finder.findRequiredView(source, R.id.all_choose_group, "method 'onAllChoose'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllChoose();
      }
    });
    view = finder.findRequiredView(source, R.id.go_shopping, "method 'onGoShopping'");
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoShopping();
      }
    });
    view = finder.findRequiredView(source, R.id.go_custom, "method 'onGoCustom'");
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoCustom();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails loudly on a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the fragment keeps no references to views after this call.
    target.mRecommendRecycle = null;
    target.shoppingNoLayout = null;
    target.shoppingHaveLayout = null;
    target.mShoppingCartRecycle = null;
    target.totalPrice = null;
    target.allChoose = null;
    target.smartLayout = null;
    target.payLayout = null;
    target.managementText = null;
    target.completeText = null;
    target.payOrDelete = null;

    // Each listener is removed before its view is released, so later clicks no longer reach the
    // fragment.
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
