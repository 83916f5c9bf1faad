/*
 * Looks up the image, name and price views of a SearchResultViewHolder by resource id and assigns
 * them to its fields. unbind nulls those fields and then drops the reference to the holder.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SearchResultAdapter$SearchResultViewHolder_ViewBinding<T extends SearchResultAdapter.SearchResultViewHolder>
  implements Unbinder {
  protected T target;

  public SearchResultAdapter$SearchResultViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the inflated layout lacks the id, so after construction the
    // holder's fields are never left null.
    target.mProductListImage = finder.findRequiredViewAsType(source, R.id.product_list_image, "field 'mProductListImage'", ImageView.class);
    target.mProductListName = finder.findRequiredViewAsType(source, R.id.product_list_name, "field 'mProductListName'", TextView.class);
    target.mProductListPrice = finder.findRequiredViewAsType(source, R.id.product_list_price, "field 'mProductListPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductListImage = null;
    target.mProductListName = null;
    target.mProductListPrice = null;

    this.target = null;
  }
}
