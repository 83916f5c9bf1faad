/*
 * Binds the pager and tab layout of a bargain-list activity and routes back-image taps to its
 * onReturn. unbind clears both fields, removes the listener and may be called only once.
 */
package com.ixmenex.opal.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.ixmenex.opal.view.CustomViewPager;

public class BargainListActivity_ViewBinding<T extends BargainListActivity> implements Unbinder {
  protected T target;

  private View backImageView;

  public BargainListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The pager is fetched as the project's CustomViewPager, so the layout must declare that class
    // for this id or the typed lookup throws.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.bargain_view_pager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.bargain_tab_layout, "field 'tabLayout'", TabLayout.class);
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
    // A null target means unbind already ran; the exception stops a second pass from dereferencing
    // the nulled backImageView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
