/*
 * Gives ButterKnife a SingleAllFragment_ViewBinding that wires the fragment's views and click
 * handlers from the given source.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleAllFragment_ViewBinder implements ViewBinder<SingleAllFragment> {
    @Override public Unbinder bind(final Finder finder, final SingleAllFragment target, Object source) {
        return new SingleAllFragment_ViewBinding<>(target, finder, source);
    }
}
