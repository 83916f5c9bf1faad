/*
 * ButterKnife entry point for OptionResultViewHolder: bind returns a new binding that fills the
 * holder's views and later clears them through unbind.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OptionResultAdapter$OptionResultViewHolder_ViewBinder implements ViewBinder<OptionResultAdapter.OptionResultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OptionResultAdapter.OptionResultViewHolder target,
      Object source) {
    return new OptionResultAdapter$OptionResultViewHolder_ViewBinding<>(target, finder, source);
  }
}
