/*
 * Gives ButterKnife a factory for QuestionChooseViewHolder: bind creates the binding that fills
 * the holder's view fields.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionChooseAdapter$QuestionChooseViewHolder_ViewBinder implements ViewBinder<QuestionChooseAdapter.QuestionChooseViewHolder> {
  @Override public Unbinder bind(Finder finder, final QuestionChooseAdapter.QuestionChooseViewHolder target,
      Object source) {
    return new QuestionChooseAdapter$QuestionChooseViewHolder_ViewBinding<>(target, finder, source);
  }
}
