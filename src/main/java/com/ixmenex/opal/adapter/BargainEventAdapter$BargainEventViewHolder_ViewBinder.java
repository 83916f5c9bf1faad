/*
 * Gives ButterKnife a factory for the bargain-event row holder: bind builds a
 * BargainEventAdapter$BargainEventViewHolder_ViewBinding, which fills the holder's view fields
 * from source.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BargainEventAdapter$BargainEventViewHolder_ViewBinder implements ViewBinder<BargainEventAdapter.BargainEventViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BargainEventAdapter.BargainEventViewHolder target, Object source) {
    return new BargainEventAdapter$BargainEventViewHolder_ViewBinding<>(target, finder, source);
  }
}
