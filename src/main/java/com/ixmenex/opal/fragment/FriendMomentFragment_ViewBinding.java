/*
 * Fills the fragment's three ButterKnife view fields from the inflated layout and clears them on
 * unbind. The constructor looks up each id in source and fails if a view is missing or has the
 * wrong type. unbind sets the fields and target to null, so a second unbind throws
 * IllegalStateException.
 */
package com.ixmenex.opal.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendMomentFragment_ViewBinding<T extends FriendMomentFragment> implements Unbinder {
  protected T target;

  public FriendMomentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.friendCommentRecycler = finder.findRequiredViewAsType(source, R.id.friend_comment_recycler, "field 'friendCommentRecycler'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendCommentRecycler = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;

    this.target = null;
  }
}
