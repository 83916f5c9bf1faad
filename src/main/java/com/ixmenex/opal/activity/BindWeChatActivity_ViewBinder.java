/*
 * Hands ButterKnife a binding for BindWeChatActivity; bind builds the binding object, which does
 * the lookups and acts as the Unbinder.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindWeChatActivity_ViewBinder implements ViewBinder<BindWeChatActivity> {
  @Override public Unbinder bind(Finder finder, BindWeChatActivity target, Object source) {
    return new BindWeChatActivity_ViewBinding<>(target, finder, source);
  }
}
