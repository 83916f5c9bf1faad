/*
 * Finds the question and answer TextViews of a ReportQuestionViewHolder by resource id and stores
 * them in its fields. On unbind it nulls both fields.
 */
package com.ixmenex.opal.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ReportQuestionAdapter$ReportQuestionViewHolder_ViewBinding<T extends ReportQuestionAdapter.ReportQuestionViewHolder>
  implements Unbinder {
  protected T target;

  public ReportQuestionAdapter$ReportQuestionViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.question = finder.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = finder.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.question = null;
    target.answer = null;

    this.target = null;
  }
}
