/*
 * Fills the seven view fields of an EvaluationDetailViewHolder from its item layout: an avatar
 * image, three texts, a rating bar and two nested RecyclerViews. unbind nulls the same fields and
 * can succeed only once. No click listeners are attached here, so there is nothing else to detach.
 */
package com.ixmenex.opal.adapter;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class EvaluationDetailAdapter$EvaluationDetailViewHolder_ViewBinding<T extends EvaluationDetailAdapter.EvaluationDetailViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: if the layout lacks the id, or the view is not of the given class,
   * binding fails with an error that names the field.
   */
  public EvaluationDetailAdapter$EvaluationDetailViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAvatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatarImage'", ImageView.class);
    target.mAvatarName = finder.findRequiredViewAsType(source, R.id.avatar_name, "field 'mAvatarName'", TextView.class);
    target.mEvaluationTime = finder.findRequiredViewAsType(source, R.id.evaluation_time, "field 'mEvaluationTime'", TextView.class);
    target.mEvaluationBody = finder.findRequiredViewAsType(source, R.id.evaluation_body, "field 'mEvaluationBody'", TextView.class);
    target.productRating = finder.findRequiredViewAsType(source, R.id.product_rating, "field 'productRating'", AppCompatRatingBar.class);
    target.mImageRecycle = finder.findRequiredViewAsType(source, R.id.evaluation_detail_image_recycle, "field 'mImageRecycle'", RecyclerView.class);
    target.mLabelRecycle = finder.findRequiredViewAsType(source, R.id.evaluation_detail_label_recycle, "field 'mLabelRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mAvatarImage = null;
    target.mAvatarName = null;
    target.mEvaluationTime = null;
    target.mEvaluationBody = null;
    target.productRating = null;
    target.mImageRecycle = null;
    target.mLabelRecycle = null;

    // Dropping the reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
