/*
 * Hands ButterKnife a binding for InvoiceInformationActivity; constructing it wires the four
 * layout fields and the click handlers at once, and the returned Unbinder undoes them.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceInformationActivity_ViewBinder implements ViewBinder<InvoiceInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceInformationActivity target, Object source) {
    return new InvoiceInformationActivity_ViewBinding<>(target, finder, source);
  }
}
