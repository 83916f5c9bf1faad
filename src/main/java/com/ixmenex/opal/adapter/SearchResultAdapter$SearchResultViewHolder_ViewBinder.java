/*
 * Lets ButterKnife bind a SearchResultViewHolder by passing the finder, the holder and the source
 * view to the binding class that does the view lookups.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultAdapter$SearchResultViewHolder_ViewBinder
  implements ViewBinder<SearchResultAdapter.SearchResultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchResultAdapter.SearchResultViewHolder target, Object source) {
    return new SearchResultAdapter$SearchResultViewHolder_ViewBinding<>(target, finder, source);
  }
}
