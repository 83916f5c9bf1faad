/*
 * Finds the fan row's avatar, name and status views and stores them in the holder's fields, and
 * sends clicks on the status view and the row layout to the holder's onFansStatus and mainLayout
 * methods. The two clicked views are kept in fields so unbind can detach their listeners. unbind
 * then clears all of it and can run only once.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MyFansAdapter$MyFansViewHolder_ViewBinding<T extends MyFansAdapter.MyFansViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the status view's click listener.
   */
  private View view2131231176;

  private View view2131231354;

  public MyFansAdapter$MyFansViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // One lookup serves both the fansStatus field and its click handler, so the view is fetched
    // untyped and cast afterwards.
    view = finder.findRequiredView(source, R.id.fans_status, "field 'fansStatus' and method 'onFansStatus'");
    target.fansStatus = finder.castView(view, R.id.fans_status, "field 'fansStatus'", TextView.class);
    view2131231176 = view;
    // The debouncing listener drops taps that arrive while an earlier click is still pending, so a
    // quick double tap leads to one onFansStatus call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_layout, "method 'mainLayout'");
    view2131231354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImage = null;
    target.name = null;
    target.fansStatus = null;

    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;

    this.target = null;
  }
}
