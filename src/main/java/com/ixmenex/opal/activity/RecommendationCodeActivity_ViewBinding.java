/*
 * Sets RecommendationCodeActivity's QR image and share-code text views, and connects the back
 * image to onReturn through a debouncing listener. It runs inside ButterKnife.bind in onCreate,
 * before initView writes to those views. The required lookups fail immediately if the layout lacks
 * an id. unbind nulls the fields and removes the listener, and it may be called only once.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class RecommendationCodeActivity_ViewBinding<T extends RecommendationCodeActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public RecommendationCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recommendationCodeImage = finder.findRequiredViewAsType(source, R.id.recommendation_code_image, "field 'recommendationCodeImage'", ImageView.class);
    target.recommendationCodeText = finder.findRequiredViewAsType(source, R.id.recommendation_code_text, "field 'recommendationCodeText'", TextView.class);
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendationCodeImage = null;
    target.recommendationCodeText = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
