/*
 * Looks up each of the holder's five views in the source by id, checks its type and stores it in
 * the matching holder field. The instance keeps the holder until unbind nulls those fields. unbind
 * may run only once.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MallOrderDetailAdapter$MallOrderDetailViewHolder_ViewBinding<T extends MallOrderDetailAdapter.MallOrderDetailViewHolder> implements Unbinder {
  protected T target;

  public MallOrderDetailAdapter$MallOrderDetailViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type.
    // The quoted field name goes into that error message.
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productType = finder.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productAmount = finder.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.productName = null;
    target.productType = null;
    target.productPrice = null;
    target.productAmount = null;

    // Dropping the holder reference is what makes any later unbind call throw.
    this.target = null;
  }
}
