/*
 * Finds the image, name and price views of one product row and stores them in the holder's fields,
 * then sets those fields back to null on unbind. All lookups happen in the constructor, so the
 * holder is ready as soon as it returns, and unbind may run only once.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ProductSortListAdapter$ProductSortListViewHolder_ViewBinding<T extends ProductSortListAdapter.ProductSortListViewHolder> implements Unbinder {
  protected T target;

  public ProductSortListAdapter$ProductSortListViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.mProductListImage = finder.findRequiredViewAsType(source, R.id.product_list_image, "field 'mProductListImage'", ImageView.class);
    target.mProductListName = finder.findRequiredViewAsType(source, R.id.product_list_name, "field 'mProductListName'", TextView.class);
    target.mProductListPrice = finder.findRequiredViewAsType(source, R.id.product_list_price, "field 'mProductListPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductListImage = null;
    target.mProductListName = null;
    target.mProductListPrice = null;

    this.target = null;
  }
}
