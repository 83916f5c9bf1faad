/*
 * Binds the question and answer text views of one OptionResultViewHolder by id at construction.
 * unbind nulls both fields and releases the holder, and it throws if called a second time.
 */
package com.ixmenex.opal.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class OptionResultAdapter$OptionResultViewHolder_ViewBinding<T extends OptionResultAdapter.OptionResultViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both lookups throw if item_option_result lacks the id or the view found is not a TextView.
   */
  public OptionResultAdapter$OptionResultViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.question = finder.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = finder.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.question = null;
    target.answer = null;

    this.target = null;
  }
}
