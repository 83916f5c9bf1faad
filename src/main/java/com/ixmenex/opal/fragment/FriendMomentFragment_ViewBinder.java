/*
 * Creates the ButterKnife binding for a FriendMomentFragment; all view lookup is done by
 * FriendMomentFragment_ViewBinding.
 */
package com.ixmenex.opal.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendMomentFragment_ViewBinder implements ViewBinder<FriendMomentFragment> {
  @Override
  public Unbinder bind(Finder finder, FriendMomentFragment target, Object source) {
    return new FriendMomentFragment_ViewBinding<>(target, finder, source);
  }
}
