/*
 * Connects ConditioningIngredientsViewHolder to its view binding: bind returns a new
 * ConditioningIngredientsAdapter$ConditioningIngredientsViewHolder_ViewBinding, which does the
 * holder's view lookups in its constructor and clears them again on unbind.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConditioningIngredientsAdapter$ConditioningIngredientsViewHolder_ViewBinder implements ViewBinder<ConditioningIngredientsAdapter.ConditioningIngredientsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ConditioningIngredientsAdapter.ConditioningIngredientsViewHolder target,
      Object source) {
    return new ConditioningIngredientsAdapter$ConditioningIngredientsViewHolder_ViewBinding<>(target, finder, source);
  }
}
