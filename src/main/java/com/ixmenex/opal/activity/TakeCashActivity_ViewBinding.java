/*
 * Fills the four view fields of TakeCashActivity from the layout and attaches debounced click
 * listeners that call onAllTakeCash, onTakeCash and onReturn. ButterKnife.bind in onCreate runs
 * this before initData, which adds a watcher to cashAccountEdit and so needs the field set. unbind
 * nulls the fields, removes the listeners from the three clicked views the binding kept and clears
 * the target. Calling unbind twice throws.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class TakeCashActivity_ViewBinding<T extends TakeCashActivity> implements Unbinder {
    protected T target;
    private View allTakeCashView;
    private View takeCashView;
    private View backImageView;

    public TakeCashActivity_ViewBinding(final T target, Finder finder, Object source) {
        View view;
        this.target = target;

        // Looked up as a plain View because the activity uses it only as the popup anchor.
        target.mView = finder.findRequiredView(source, R.id.main_layout, "field 'mView'");
        target.totalBalance = finder.findRequiredViewAsType(source, R.id.total_balance,
                "field 'totalBalance'", TextView.class);
        target.cashAccountEdit = finder.findRequiredViewAsType(source, R.id.cash_account_edit,
                "field 'cashAccountEdit'", EditText.class);
        target.canCashAccount = finder.findRequiredViewAsType(source, R.id.can_cash_account,
                "field 'canCashAccount'", TextView.class);
        // The three click targets have no field on the activity, so the binding stores each one in
        // order to clear its listener in unbind.
        view = finder.findRequiredView(source, R.id.all_take_cash, "method 'onAllTakeCash'");
        allTakeCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllTakeCash();
            }
        });
        view = finder.findRequiredView(source, R.id.take_cash, "method 'onTakeCash'");
        takeCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakeCash();
            }
        });
        view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
        backImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, and the stored views are null too.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mView = null;
        target.totalBalance = null;
        target.cashAccountEdit = null;
        target.canCashAccount = null;

        allTakeCashView.setOnClickListener(null);
        allTakeCashView = null;
        takeCashView.setOnClickListener(null);
        takeCashView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;

        this.target = null;
    }
}
