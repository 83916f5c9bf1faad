/*
 * Connects ButterKnife to the participate-single row holder: bind returns a binding whose
 * constructor fills the holder's avatar, name, remain-number and remain-time views.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParticipateSingleAdapter$ParticipateSingleViewHolder_ViewBinder implements ViewBinder<ParticipateSingleAdapter.ParticipateSingleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ParticipateSingleAdapter.ParticipateSingleViewHolder target,
      Object source) {
    return new ParticipateSingleAdapter$ParticipateSingleViewHolder_ViewBinding<>(target, finder, source);
  }
}
