/*
 * Fills the three view fields of a CollectionListViewHolder, the product image, name and price,
 * from its row by id, and sets them to null again on unbind. No listeners are attached here,
 * because the holder sets its own item click listener.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class CollectionListAdapter$CollectionListViewHolder_ViewBinding<T extends CollectionListAdapter.CollectionListViewHolder> implements Unbinder {
  protected T target;

  public CollectionListAdapter$CollectionListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mProductListImage = finder.findRequiredViewAsType(source, R.id.product_list_image, "field 'mProductListImage'", ImageView.class);
    target.mProductListName = finder.findRequiredViewAsType(source, R.id.product_list_name, "field 'mProductListName'", TextView.class);
    target.mProductListPrice = finder.findRequiredViewAsType(source, R.id.product_list_price, "field 'mProductListPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The holder's reference is cleared at the end of this method, so a second unbind throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductListImage = null;
    target.mProductListName = null;
    target.mProductListPrice = null;

    this.target = null;
  }
}
