/*
 * Gives ButterKnife a binder for subordinate row holders: each bind call builds a new view
 * binding, which does every lookup in its constructor and is returned as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubordinateManagementAdapter$SubordinateViewHolder_ViewBinder implements ViewBinder<SubordinateManagementAdapter.SubordinateViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SubordinateManagementAdapter.SubordinateViewHolder target,
      Object source) {
    return new SubordinateManagementAdapter$SubordinateViewHolder_ViewBinding<>(target, finder, source);
  }
}
