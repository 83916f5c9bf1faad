/*
 * Fills a HotSaleViewHolder's image, name and price fields with the views found in the source, and
 * unbind clears them again. No listeners are attached here, because the holder sets up row clicks
 * itself.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class HotSaleAdapter$HotSaleViewHolder_ViewBinding<T extends HotSaleAdapter.HotSaleViewHolder>
  implements Unbinder {
  protected T target;

  public HotSaleAdapter$HotSaleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mHotSaleImage = finder.findRequiredViewAsType(source, R.id.hot_sale_image, "field 'mHotSaleImage'", ImageView.class);
    target.mHotSaleName = finder.findRequiredViewAsType(source, R.id.hot_sale_name, "field 'mHotSaleName'", TextView.class);
    target.mHotSalePrice = finder.findRequiredViewAsType(source, R.id.hot_sale_price, "field 'mHotSalePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHotSaleImage = null;
    target.mHotSaleName = null;
    target.mHotSalePrice = null;

    this.target = null;
  }
}
