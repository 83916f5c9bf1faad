/*
 * Assigns QuestionSevenActivity's annotated view fields from the layout and routes back_image
 * clicks to onReturn; unbind reverses both.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class QuestionSevenActivity_ViewBinding<T extends QuestionSevenActivity> implements Unbinder {
  protected T target;

  private View backImage;

  public QuestionSevenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and fails if the id is absent from the layout; the quoted text names
    // the field or method in that error.
    target.questionTitle = finder.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.questionNumber = finder.findRequiredViewAsType(source, R.id.question_number, "field 'questionNumber'", TextView.class);
    target.questionRecycler = finder.findRequiredViewAsType(source, R.id.question_recycle, "field 'questionRecycler'", RecyclerView.class);
    target.mView = finder.findRequiredView(source, R.id.question_view, "field 'mView'");
    backImage = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    // DebouncingOnClickListener ignores repeat clicks arriving right after one was handled, so a
    // double tap calls onReturn once.
    backImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionTitle = null;
    target.questionNumber = null;
    target.questionRecycler = null;
    target.mView = null;

    backImage.setOnClickListener(null);
    backImage = null;

    this.target = null;
  }
}
