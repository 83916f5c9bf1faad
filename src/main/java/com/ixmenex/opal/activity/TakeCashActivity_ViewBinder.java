/*
 * Builds a TakeCashActivity_ViewBinding for the activity and returns it as the Unbinder used to
 * release the views later.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeCashActivity_ViewBinder implements ViewBinder<TakeCashActivity> {
    @Override
    public Unbinder bind(Finder finder, TakeCashActivity target, Object source) {
        return new TakeCashActivity_ViewBinding<>(target, finder, source);
    }
}
