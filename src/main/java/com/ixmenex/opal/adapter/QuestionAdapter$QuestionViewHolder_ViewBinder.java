/*
 * Gives ButterKnife a factory for QuestionViewHolder that returns a binding filled from the row
 * view.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionAdapter$QuestionViewHolder_ViewBinder implements ViewBinder<QuestionAdapter.QuestionViewHolder> {
  @Override public Unbinder bind(Finder finder, final QuestionAdapter.QuestionViewHolder target,
      Object source) {
    return new QuestionAdapter$QuestionViewHolder_ViewBinding<>(target, finder, source);
  }
}
