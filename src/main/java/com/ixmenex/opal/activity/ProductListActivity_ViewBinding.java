/*
 * Assigns ProductListActivity's view pager and tab layout from the source by resource id, and
 * routes taps on the back image to onReturn. The back view is kept so that unbind can remove its
 * listener. Unbind clears the fields and the listener, and it throws if called again after the
 * bindings are cleared.
 */
package com.ixmenex.opal.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.ixmenex.opal.view.CustomViewPager;

public class ProductListActivity_ViewBinding<T extends ProductListActivity> implements Unbinder {
  protected T target;

  private View backImageClick;

  public ProductListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.product_view_pager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.product_tab_layout, "field 'tabLayout'", TabLayout.class);
    View view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageClick = view;
    // The listener collapses rapid repeated taps into one call to onReturn.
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
    // Repeating unbind fails here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    backImageClick.setOnClickListener(null);
    backImageClick = null;

    this.target = null;
  }
}
