/*
 * Looks up the three product views of a RecommendViewHolder by resource id and stores them in the
 * holder's fields. On unbind it nulls those fields and then drops its own reference to the holder,
 * and that reference is the state that makes a second unbind fail.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class RecommendAdapter$RecommendViewHolder_ViewBinding<T extends RecommendAdapter.RecommendViewHolder>
  implements Unbinder {
  protected T target;

  public RecommendAdapter$RecommendViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mProductListImage = finder.findRequiredViewAsType(source, R.id.product_list_image, "field 'mProductListImage'", ImageView.class);
    target.mProductListName = finder.findRequiredViewAsType(source, R.id.product_list_name, "field 'mProductListName'", TextView.class);
    target.mProductListPrice = finder.findRequiredViewAsType(source, R.id.product_list_price, "field 'mProductListPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductListImage = null;
    target.mProductListName = null;
    target.mProductListPrice = null;

    this.target = null;
  }
}
