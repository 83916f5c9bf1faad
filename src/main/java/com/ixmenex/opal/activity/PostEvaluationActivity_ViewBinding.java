/*
 * Fills PostEvaluationActivity's @BindView fields from the given source and wires the submit and
 * back views to onSubmit and onReturn. The constructor does all the binding, so fields are set as
 * soon as ButterKnife.bind returns. Keeping target and both clicked views in fields lets unbind
 * clear the listeners and references, and a second unbind throws because target is already null.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

@SuppressWarnings("unused")
public class PostEvaluationActivity_ViewBinding<T extends PostEvaluationActivity> implements
        Unbinder {
    protected T target;

    private View view2131231824;
    private View view2131230827;

    public PostEvaluationActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has another view class, so the
        // layout must keep these five ids and types.
        target.ratingBar = finder
                .findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.ratingText = finder
                .findRequiredViewAsType(source, R.id.rating_text, "field 'ratingText'", TextView.class);
        target.rcvImg = finder
                .findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.labelRecycler = finder
                .findRequiredViewAsType(source, R.id.label_recycler, "field 'labelRecycler'", RecyclerView.class);
        target.contentEdit = finder
                .findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);

        view2131231824 = finder.findRequiredView(source, R.id.submit, "method 'onSubmit'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap does not call onSubmit twice.
        view2131231824.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });

        view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
        view2131230827.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulls the views and listeners so neither side keeps the other reachable after unbind.
        target.ratingBar = null;
        target.ratingText = null;
        target.rcvImg = null;
        target.labelRecycler = null;
        target.contentEdit = null;

        view2131231824.setOnClickListener(null);
        view2131231824 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;

        this.target = null;
    }
}
