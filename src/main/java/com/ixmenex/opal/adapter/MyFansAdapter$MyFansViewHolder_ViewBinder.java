/*
 * Gives Butter Knife a factory for MyFansViewHolder: bind builds the binding object, which wires
 * the row's views and click handlers and comes back as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFansAdapter$MyFansViewHolder_ViewBinder implements ViewBinder<MyFansAdapter.MyFansViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyFansAdapter.MyFansViewHolder target, Object source) {
    return new MyFansAdapter$MyFansViewHolder_ViewBinding<>(target, finder, source);
  }
}
