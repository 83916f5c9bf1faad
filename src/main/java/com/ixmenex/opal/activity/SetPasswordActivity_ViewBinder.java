/*
 * Creates a SetPasswordActivity_ViewBinding for the given target, so ButterKnife binds its views
 * and can later undo that through the returned Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPasswordActivity_ViewBinder implements ViewBinder<SetPasswordActivity> {
    @Override public Unbinder bind(Finder finder, SetPasswordActivity target, Object source) {
        return new SetPasswordActivity_ViewBinding<>(target, finder, source);
    }
}
