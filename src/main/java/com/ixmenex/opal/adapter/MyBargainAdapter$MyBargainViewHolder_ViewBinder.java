/*
 * Hands a MyBargainViewHolder to its ViewBinding, which finds the row's views and hooks up the two
 * click handlers. The returned Unbinder undoes that.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBargainAdapter$MyBargainViewHolder_ViewBinder implements ViewBinder<MyBargainAdapter.MyBargainViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyBargainAdapter.MyBargainViewHolder target, Object source) {
    return new MyBargainAdapter$MyBargainViewHolder_ViewBinding<>(target, finder, source);
  }
}
