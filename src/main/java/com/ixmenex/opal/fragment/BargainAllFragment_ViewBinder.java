/*
 * Lets ButterKnife bind a BargainAllFragment by creating its BargainAllFragment_ViewBinding from
 * the given finder and source; the returned Unbinder undoes that binding.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BargainAllFragment_ViewBinder implements ViewBinder<BargainAllFragment> {
  @Override
  public Unbinder bind(Finder finder, BargainAllFragment target, Object source) {
    return new BargainAllFragment_ViewBinding<>(target, finder, source);
  }
}
