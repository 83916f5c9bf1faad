/*
 * Gives ButterKnife a factory for the bargain-list row holder: bind builds a
 * BargainListAdapter$BargainListViewHolder_ViewBinding that fills the holder's view fields from
 * source.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BargainListAdapter$BargainListViewHolder_ViewBinder implements ViewBinder<BargainListAdapter.BargainListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BargainListAdapter.BargainListViewHolder target, Object source) {
    return new BargainListAdapter$BargainListViewHolder_ViewBinding<>(target, finder, source);
  }
}
