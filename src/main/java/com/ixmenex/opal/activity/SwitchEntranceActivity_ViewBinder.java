/*
 * Creates the view binding for a SwitchEntranceActivity and returns it as the Unbinder that later
 * clears its click listeners.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SwitchEntranceActivity_ViewBinder
        implements ViewBinder<SwitchEntranceActivity> {
    @Override
    public Unbinder bind(Finder finder, SwitchEntranceActivity target, Object source) {
        return new SwitchEntranceActivity_ViewBinding<>(target, finder, source);
    }
}
