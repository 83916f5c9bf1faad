/*
 * Returns a new SexChooseActivity_ViewBinding, which binds the sex-choice screen's views for the
 * target and releases them on unbind.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SexChooseActivity_ViewBinder implements ViewBinder<SexChooseActivity> {
    @Override public Unbinder bind(Finder finder, SexChooseActivity target, Object source) {
        return new SexChooseActivity_ViewBinding<>(target, finder, source);
    }
}
