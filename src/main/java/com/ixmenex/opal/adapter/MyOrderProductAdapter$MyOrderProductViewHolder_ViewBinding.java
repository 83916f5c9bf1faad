/*
 * Fills the six view fields of the order-product holder from the row layout. No click handlers are
 * wired here, so unbind only clears those fields and the target. Each lookup fails with the quoted
 * field name in its message when the view is missing or of the wrong type.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MyOrderProductAdapter$MyOrderProductViewHolder_ViewBinding<T extends MyOrderProductAdapter.MyOrderProductViewHolder> implements Unbinder {
  protected T target;

  public MyOrderProductAdapter$MyOrderProductViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productRecipeNumber = finder.findRequiredViewAsType(source, R.id.product_recipe_number, "field 'productRecipeNumber'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productNumber = finder.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    // afterSale is bound here and cleared in unbind like the other fields.
    target.afterSale = finder.findRequiredViewAsType(source, R.id.after_sale, "field 'afterSale'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.productName = null;
    target.productRecipeNumber = null;
    target.productPrice = null;
    target.productNumber = null;
    target.afterSale = null;

    this.target = null;
  }
}
