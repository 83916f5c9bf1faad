/*
 * Creates the binding object that fills an EvaluationDetailViewHolder's view fields and returns it
 * for later unbinding.
 */
package com.ixmenex.opal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluationDetailAdapter$EvaluationDetailViewHolder_ViewBinder implements ViewBinder<EvaluationDetailAdapter.EvaluationDetailViewHolder> {
  @Override public Unbinder bind(Finder finder,
      EvaluationDetailAdapter.EvaluationDetailViewHolder target, Object source) {
    return new EvaluationDetailAdapter$EvaluationDetailViewHolder_ViewBinding<>(target, finder, source);
  }
}
