/*
 * Gives ButterKnife a binder for ModifySignatureActivity; each bind call creates a new
 * ModifySignatureActivity_ViewBinding that wires the views right away.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifySignatureActivity_ViewBinder
    implements ViewBinder<ModifySignatureActivity> {
  @Override public Unbinder bind(Finder finder, ModifySignatureActivity target, Object source) {
    return new ModifySignatureActivity_ViewBinding<>(target, finder, source);
  }
}
