/*
 * Connects ChildConsumerViewHolder to its view binding: bind builds a
 * ChildConsumerAdapter$ChildConsumerViewHolder_ViewBinding, whose constructor does every view
 * lookup, and returns it as the Unbinder that later clears them.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChildConsumerAdapter$ChildConsumerViewHolder_ViewBinder implements ViewBinder<ChildConsumerAdapter.ChildConsumerViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChildConsumerAdapter.ChildConsumerViewHolder target,
      Object source) {
    return new ChildConsumerAdapter$ChildConsumerViewHolder_ViewBinding<>(target, finder, source);
  }
}
