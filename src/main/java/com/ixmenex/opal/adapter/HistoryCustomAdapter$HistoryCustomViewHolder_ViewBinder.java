/*
 * Lets ButterKnife bind a HistoryCustomViewHolder: bind passes the finder, holder and source to a
 * new HistoryCustomAdapter$HistoryCustomViewHolder_ViewBinding, which does the view lookups and is
 * returned as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryCustomAdapter$HistoryCustomViewHolder_ViewBinder
  implements ViewBinder<HistoryCustomAdapter.HistoryCustomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HistoryCustomAdapter.HistoryCustomViewHolder target,
      Object source) {
    return new HistoryCustomAdapter$HistoryCustomViewHolder_ViewBinding<>(target, finder, source);
  }
}
