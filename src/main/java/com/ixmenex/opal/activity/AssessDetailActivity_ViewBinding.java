/*
 * Connects an assessment-detail activity to its inflated layout. The constructor looks up seven
 * views by id, stores them in the activity's fields, and makes a tap on the back image call the
 * activity's onReturn. unbind reverses this: it clears those fields, detaches the click listener
 * and drops the activity reference, so it can run only once. The constructor needs a layout that
 * already contains every id it looks up.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class AssessDetailActivity_ViewBinding<T extends AssessDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; this view is never stored on the activity.
   */
  private View backImageView;

  public AssessDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the quoted member if the id is missing or the view has
    // another type, so a mismatched layout fails as soon as binding runs.
    target.mAssessCommodityRecyclerView = finder.findRequiredViewAsType(source, R.id.assess_commodity_recycle, "field 'mAssessCommodityRecyclerView'", RecyclerView.class);
    target.mAssessLabelRecycleView = finder.findRequiredViewAsType(source, R.id.assess_label_recycle, "field 'mAssessLabelRecycleView'", RecyclerView.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAssessCommodityRecyclerView = null;
    target.mAssessLabelRecycleView = null;
    target.avatarImage = null;
    target.name = null;
    target.ratingBar = null;
    target.time = null;
    target.content = null;

    // Detaching matters because the listener holds the final target captured in the constructor,
    // and clearing this.target alone would not release it.
    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
