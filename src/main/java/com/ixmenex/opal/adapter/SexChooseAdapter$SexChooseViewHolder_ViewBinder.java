/*
 * Lets ButterKnife bind a SexChooseViewHolder by passing the finder, the holder and the source
 * view to the binding class that does the lookups.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SexChooseAdapter$SexChooseViewHolder_ViewBinder
  implements ViewBinder<SexChooseAdapter.SexChooseViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SexChooseAdapter.SexChooseViewHolder target, Object source) {
    return new SexChooseAdapter$SexChooseViewHolder_ViewBinding<>(target, finder, source);
  }
}
