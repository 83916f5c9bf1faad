/*
 * Connects QuestionElevenActivity's view fields and back button to the inflated layout and later
 * undoes that. The constructor looks up each required view by id, stores it in the activity's
 * fields, and routes clicks on back_image to onReturn. unbind clears those fields and the
 * listener, and it can succeed only once.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class QuestionElevenActivity_ViewBinding<T extends QuestionElevenActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back image.
   */
  private View view2131558534;

  public QuestionElevenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the quoted description if the layout lacks the id or the view has
    // another type.
    target.questionTitle = finder.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.questionNumber = finder.findRequiredViewAsType(source, R.id.question_number, "field 'questionNumber'", TextView.class);
    target.questionRecycler = finder.findRequiredViewAsType(source, R.id.question_recycle, "field 'questionRecycler'", RecyclerView.class);
    target.mView = finder.findRequiredView(source, R.id.question_view, "field 'mView'");
    view2131558534 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    ((View) view2131558534).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionTitle = null;
    target.questionNumber = null;
    target.questionRecycler = null;
    target.mView = null;

    view2131558534.setOnClickListener(null);
    view2131558534 = null;

    this.target = null;
  }
}
