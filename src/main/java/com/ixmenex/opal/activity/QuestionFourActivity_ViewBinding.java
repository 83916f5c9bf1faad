/*
 * Fills a QuestionFourActivity's title, counter, option list and popup-anchor fields from the
 * given source, and routes taps on the back image to onReturn. unbind clears those fields and the
 * listener. A binding can be released only once; a second unbind throws.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class QuestionFourActivity_ViewBinding<T extends QuestionFourActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the back image.
   */
  private View view2131230827;

  public QuestionFourActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field or method name when the id is absent from the
    // layout.
    target.questionTitle = finder.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.questionNumber = finder.findRequiredViewAsType(source, R.id.question_number, "field 'questionNumber'", TextView.class);
    target.questionRecycler = finder.findRequiredViewAsType(source, R.id.question_recycle, "field 'questionRecycler'", RecyclerView.class);
    target.mView = finder.findRequiredView(source, R.id.question_view, "field 'mView'");
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    // Debounced, so several quick taps on the back image produce one onReturn call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled when unbind finishes, so repeating the call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionTitle = null;
    target.questionNumber = null;
    target.questionRecycler = null;
    target.mView = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
