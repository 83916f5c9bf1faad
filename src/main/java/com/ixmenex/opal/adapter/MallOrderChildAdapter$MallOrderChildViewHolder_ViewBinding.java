/*
 * Looks up the five views of an ordered product row, one ImageView and four TextViews, and stores
 * them in the holder. No clicks are bound here, because the holder sets its own item click
 * listener. unbind nulls all five fields and then the target, so calling it twice throws.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MallOrderChildAdapter$MallOrderChildViewHolder_ViewBinding<T extends MallOrderChildAdapter.MallOrderChildViewHolder> implements Unbinder {
  protected T target;

  public MallOrderChildAdapter$MallOrderChildViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from the row or the view has a
    // different type.
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productType = finder.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productAmount = finder.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.productImage = null;
    target.productName = null;
    target.productType = null;
    target.productPrice = null;
    target.productAmount = null;

    this.target = null;
  }
}
