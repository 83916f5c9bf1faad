/*
 * Looks up each view the shopping cart row holder needs inside source by its resource id, casts it
 * to the field's type and stores it on the holder. It also wires the product layout's clicks to
 * the holder's onClick. unbind reverses all of this and may run only once. The quoted description
 * strings name the field in the failure raised when a required view is missing or has the wrong
 * type.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding<T extends ShoppingCartAdapter.ShoppingCartViewHolder> implements Unbinder {
  protected T target;

  /**
   * The product layout view is kept here so unbind can detach its click listener after the
   * holder's own field has been cleared.
   */
  private View productLayoutView;

  public ShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.mProductCheckedImage = finder.findRequiredViewAsType(source, R.id.shopping_product_checked_image, "field 'mProductCheckedImage'", ImageView.class);
    target.mProductImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'mProductImage'", ImageView.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductSize = finder.findRequiredViewAsType(source, R.id.product_size, "field 'mProductSize'", TextView.class);
    target.mProductPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mProductNumber = finder.findRequiredViewAsType(source, R.id.specification_number, "field 'mProductNumber'", EditText.class);
    target.mAdd = finder.findRequiredViewAsType(source, R.id.specification_add, "field 'mAdd'", TextView.class);
    target.mReduce = finder.findRequiredViewAsType(source, R.id.specification_reduce, "field 'mReduce'", TextView.class);
    // The product layout is looked up once and used twice: it is cast for the field and also given
    // the click listener.
    view = finder.findRequiredView(source, R.id.product_layout, "field 'productLayout' and method 'onClick'");
    target.productLayout = finder.castView(view, R.id.product_layout, "field 'productLayout'", RelativeLayout.class);
    productLayoutView = view;
    // DebouncingOnClickListener forwards to the holder's onClick but drops repeat clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backgroundLayout = finder.findRequiredViewAsType(source, R.id.background_layout, "field 'backgroundLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductCheckedImage = null;
    target.mProductImage = null;
    target.mProductName = null;
    target.mProductSize = null;
    target.mProductPrice = null;
    target.mProductNumber = null;
    target.mAdd = null;
    target.mReduce = null;
    target.productLayout = null;
    target.backgroundLayout = null;

    // Removing the listener stops the row view from still calling into the unbound holder.
    productLayoutView.setOnClickListener(null);
    productLayoutView = null;

    this.target = null;
  }
}
