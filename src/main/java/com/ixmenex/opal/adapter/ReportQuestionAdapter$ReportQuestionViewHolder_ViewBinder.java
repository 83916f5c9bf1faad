/*
 * Lets ButterKnife bind a ReportQuestionViewHolder by passing the finder, the holder and the
 * source view to the binding class that performs the view lookups.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportQuestionAdapter$ReportQuestionViewHolder_ViewBinder
  implements ViewBinder<ReportQuestionAdapter.ReportQuestionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReportQuestionAdapter.ReportQuestionViewHolder target, Object source) {
    return new ReportQuestionAdapter$ReportQuestionViewHolder_ViewBinding<>(target, finder, source);
  }
}
