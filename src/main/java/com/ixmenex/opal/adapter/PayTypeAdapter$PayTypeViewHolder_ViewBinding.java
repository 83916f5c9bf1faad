/*
 * Looks up the three views of a pay-type row by id and stores them in the holder's fields, then
 * clears those fields again on unbind. The binding keeps its target until unbind, and unbind may
 * run once per binding.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class PayTypeAdapter$PayTypeViewHolder_ViewBinding<T extends PayTypeAdapter.PayTypeViewHolder>
        implements Unbinder {
    protected T target;

    public PayTypeAdapter$PayTypeViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: ButterKnife raises an error naming the quoted field when the id
        // is missing or the view has another type.
        target.payTypeImage = finder.findRequiredViewAsType(source, R.id.pay_type_image, "field 'payTypeImage'",
                ImageView.class);
        target.payTypeTitle = finder.findRequiredViewAsType(source, R.id.pay_type_title, "field 'payTypeTitle'",
                TextView.class);
        target.typeChooseImage = finder.findRequiredViewAsType(source, R.id.type_choose_image,
                "field 'typeChooseImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks an unbind that already ran, so a second call fails loudly instead of
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.payTypeImage = null;
        target.payTypeTitle = null;
        target.typeChooseImage = null;

        // Dropping the target releases the holder and arms the check above for any later call.
        this.target = null;
    }
}
