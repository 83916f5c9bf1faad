/*
 * Looks up a product list row's image, name and price views by id and stores them in the holder's
 * fields, then nulls them again on unbind. The target is held only between bind and the one unbind
 * call allowed per binding.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ProductListAdapter$ProductListViewHolder_ViewBinding<T extends ProductListAdapter.ProductListViewHolder>
        implements Unbinder {
    protected T target;

    public ProductListAdapter$ProductListViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: ButterKnife raises an error naming the quoted field when the id
        // is missing or the view has another type.
        target.mProductListImage = finder.findRequiredViewAsType(source, R.id.product_list_image,
                "field 'mProductListImage'", ImageView.class);
        target.mProductListName = finder.findRequiredViewAsType(source, R.id.product_list_name,
                "field 'mProductListName'", TextView.class);
        target.mProductListPrice = finder.findRequiredViewAsType(source, R.id.product_list_price,
                "field 'mProductListPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mProductListImage = null;
        target.mProductListName = null;
        target.mProductListPrice = null;

        // Clearing the target releases the holder and arms the check above.
        this.target = null;
    }
}
