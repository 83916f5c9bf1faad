/*
 * Passes the view holder and its view source to the matching ViewBinding, whose constructor does
 * every lookup and which is returned as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleEventAdapter$SingleEventViewHolder_ViewBinder implements ViewBinder<SingleEventAdapter.SingleEventViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SingleEventAdapter.SingleEventViewHolder target, Object source) {
    return new SingleEventAdapter$SingleEventViewHolder_ViewBinding<>(target, finder, source);
  }
}
