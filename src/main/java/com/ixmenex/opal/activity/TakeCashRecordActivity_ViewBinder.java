/*
 * Creates the TakeCashRecordActivity_ViewBinding for the activity and returns it so the caller can
 * unbind the views later.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeCashRecordActivity_ViewBinder
        implements ViewBinder<TakeCashRecordActivity> {
    @Override
    public Unbinder bind(Finder finder, TakeCashRecordActivity target, Object source) {
        return new TakeCashRecordActivity_ViewBinding<>(target, finder, source);
    }
}
