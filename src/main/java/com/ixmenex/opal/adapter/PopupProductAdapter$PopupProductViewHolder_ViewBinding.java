/*
 * Fills the seven view fields of a product row in an order popup by looking them up by id in the
 * row view, and nulls them again on unbind. Binding must come first. Unbind may run only once per
 * binding, because the cleared target is what marks it as done.
 */
package com.ixmenex.opal.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class PopupProductAdapter$PopupProductViewHolder_ViewBinding<T extends PopupProductAdapter.PopupProductViewHolder>
        implements Unbinder {
    protected T target;

    public PopupProductAdapter$PopupProductViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: ButterKnife raises an error naming the quoted field if the id
        // is absent or the view has another type.
        target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'",
                ImageView.class);
        target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'",
                TextView.class);
        target.recipeNumber = finder.findRequiredViewAsType(source, R.id.recipe_number, "field 'recipeNumber'",
                TextView.class);
        target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'",
                TextView.class);
        // The quantity field is bound as an EditText so the user can type a count; the plus and
        // minus controls beside it are plain TextViews.
        target.mProductNumber = finder.findRequiredViewAsType(source, R.id.specification_number,
                "field 'mProductNumber'", EditText.class);
        target.mAdd = finder.findRequiredViewAsType(source, R.id.specification_add, "field 'mAdd'", TextView.class);
        target.mReduce = finder.findRequiredViewAsType(source, R.id.specification_reduce, "field 'mReduce'",
                TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productImage = null;
        target.productName = null;
        target.recipeNumber = null;
        target.productPrice = null;
        target.mProductNumber = null;
        target.mAdd = null;
        target.mReduce = null;

        // Clearing the target releases the holder and makes any later unbind hit the check above.
        this.target = null;
    }
}
