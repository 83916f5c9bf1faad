/*
 * Assigns the brand image and text views to the activity and sends clicks on back_image to
 * onReturn through a debounced listener. The back view is kept only so unbind can detach that
 * listener.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class BrandIntroductionActivity_ViewBinding<T extends BrandIntroductionActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public BrandIntroductionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.brandImage = finder.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", ImageView.class);
    target.brandContent = finder.findRequiredViewAsType(source, R.id.brand_content, "field 'brandContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandImage = null;
    target.brandContent = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
