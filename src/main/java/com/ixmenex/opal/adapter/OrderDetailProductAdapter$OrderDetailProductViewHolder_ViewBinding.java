/*
 * Attaches one OrderDetailProductViewHolder to its item layout. Required views are looked up by id
 * into the holder's fields, and the after-sale view also gets a debounced listener that calls
 * onAfterSale. unbind clears those fields, detaches the listener and drops the holder; a second
 * unbind throws.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class OrderDetailProductAdapter$OrderDetailProductViewHolder_ViewBinding<T extends OrderDetailProductAdapter.OrderDetailProductViewHolder> implements Unbinder {
  protected T target;

  /**
   * The after-sale view, kept so unbind can remove its listener.
   */
  private View view2131230777;

  public OrderDetailProductAdapter$OrderDetailProductViewHolder_ViewBinding(final T target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another class.
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productRecipeNumber = finder.findRequiredViewAsType(source, R.id.product_recipe_number, "field 'productRecipeNumber'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productNumber = finder.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    // The view is found once and then cast for the field, so the listener and the field share the
    // same instance.
    view = finder.findRequiredView(source, R.id.after_sale, "field 'afterSale' and method 'onAfterSale'");
    target.afterSale = finder.castView(view, R.id.after_sale, "field 'afterSale'", TextView.class);
    view2131230777 = view;
    // Debouncing ignores further clicks until its reset has been posted to the main thread, so a
    // quick double tap calls onAfterSale once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAfterSale(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.productName = null;
    target.productRecipeNumber = null;
    target.productPrice = null;
    target.productNumber = null;
    target.afterSale = null;

    view2131230777.setOnClickListener(null);
    view2131230777 = null;

    this.target = null;
  }
}
