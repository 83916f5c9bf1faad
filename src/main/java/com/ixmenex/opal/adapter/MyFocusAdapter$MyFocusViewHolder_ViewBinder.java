/*
 * Gives Butter Knife a factory for MyFocusViewHolder: bind builds the binding object that wires
 * the row's views and clicks and returns it as the Unbinder.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFocusAdapter$MyFocusViewHolder_ViewBinder implements ViewBinder<MyFocusAdapter.MyFocusViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyFocusAdapter.MyFocusViewHolder target, Object source) {
    return new MyFocusAdapter$MyFocusViewHolder_ViewBinding<>(target, finder, source);
  }
}
