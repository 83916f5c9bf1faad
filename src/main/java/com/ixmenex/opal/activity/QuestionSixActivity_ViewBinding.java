/*
 * Fills QuestionSixActivity's title, counter, option list and popup anchor from source, and routes
 * back_image clicks to onReturn. unbind later clears every reference it set.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class QuestionSixActivity_ViewBinding<T extends QuestionSixActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener set in the constructor.
   */
  private View backImageView;

  public QuestionSixActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired calls fail when an id is missing from source, so the layout must contain
    // all five ids.
    target.questionTitle = finder.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.questionNumber = finder.findRequiredViewAsType(source, R.id.question_number, "field 'questionNumber'", TextView.class);
    target.questionRecycler = finder.findRequiredViewAsType(source, R.id.question_recycle, "field 'questionRecycler'", RecyclerView.class);
    target.mView = finder.findRequiredView(source, R.id.question_view, "field 'mView'");
    backImageView = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onReturn once.
    backImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionTitle = null;
    target.questionNumber = null;
    target.questionRecycler = null;
    target.mView = null;

    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
