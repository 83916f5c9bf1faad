/*
 * Fills ImageViewActivity's viewPager and tvNum fields from the view_pager and tv_num views; a
 * missing view makes binding fail at once instead of later.
 */
package com.ixmenex.opal.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ImageViewActivity_ViewBinding<T extends ImageViewActivity> implements Unbinder {
  protected T target;

  public ImageViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clears both fields; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvNum = null;

    this.target = null;
  }
}
