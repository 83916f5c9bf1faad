/*
 * Lets ButterKnife bind a RecommendViewHolder by passing the finder, the holder and the source
 * view to the matching binding class, which does the view lookups.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAdapter$RecommendViewHolder_ViewBinder
  implements ViewBinder<RecommendAdapter.RecommendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendAdapter.RecommendViewHolder target, Object source) {
    return new RecommendAdapter$RecommendViewHolder_ViewBinding<>(target, finder, source);
  }
}
