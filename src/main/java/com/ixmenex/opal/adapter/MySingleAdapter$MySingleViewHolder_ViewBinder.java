/*
 * ButterKnife entry point for MySingleViewHolder: bind passes the finder, holder and source to a
 * new binding, which it returns as the Unbinder that later clears the views.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySingleAdapter$MySingleViewHolder_ViewBinder implements ViewBinder<MySingleAdapter.MySingleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MySingleAdapter.MySingleViewHolder target, Object source) {
    return new MySingleAdapter$MySingleViewHolder_ViewBinding<>(target, finder, source);
  }
}
