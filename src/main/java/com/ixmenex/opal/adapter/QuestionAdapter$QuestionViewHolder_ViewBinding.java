/*
 * Looks up the layout, image and text views of one answer-option row and stores them in the
 * holder; unbind sets them to null again. The lookups all run in the constructor, and unbind is
 * valid once per binding.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class QuestionAdapter$QuestionViewHolder_ViewBinding<T extends QuestionAdapter.QuestionViewHolder> implements Unbinder {
  protected T target;

  public QuestionAdapter$QuestionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, naming the field in the
    // error.
    target.mChooseLayout = finder.findRequiredViewAsType(source, R.id.choose_layout, "field 'mChooseLayout'", RelativeLayout.class);
    target.mChooseImageView = finder.findRequiredViewAsType(source, R.id.choose_image, "field 'mChooseImageView'", ImageView.class);
    target.mChooseText = finder.findRequiredViewAsType(source, R.id.choose_text, "field 'mChooseText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChooseLayout = null;
    target.mChooseImageView = null;
    target.mChooseText = null;

    this.target = null;
  }
}
