/*
 * Links PersonCenterActivity's annotated fields to the views in its layout and wires the
 * add-friend and back clicks to onAddFriend and onReturn. The constructor does every lookup at
 * once. unbind later clears those fields and listeners so the activity no longer holds its views.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.ixmenex.opal.view.JudgeNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonCenterActivity_ViewBinding<T extends PersonCenterActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View addFriendView;

  private View backImageView;

  public PersonCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is a required find; the description string names the field or method in the
    // error raised when the id is missing from the layout.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.friendCommentRecycler = finder.findRequiredViewAsType(source, R.id.friend_comment_recycler, "field 'friendCommentRecycler'", RecyclerView.class);
    // The add-friend view backs both a field and a click method, so it is found once as a plain
    // View and then cast for the field.
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onAddFriend'");
    target.addFriend = finder.castView(view, R.id.add_friend, "field 'addFriend'", TextView.class);
    addFriendView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap calls
    // onAddFriend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFriend();
      }
    });
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", JudgeNestedScrollView.class);
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.relative_layout, "field 'toolbar'", RelativeLayout.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.signature = finder.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    // The back icon has no field, only the onReturn click.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.smartRefreshLayout = null;
    target.friendCommentRecycler = null;
    target.addFriend = null;
    target.scrollView = null;
    target.toolBarTitle = null;
    target.toolbar = null;
    target.avatarImage = null;
    target.name = null;
    target.signature = null;

    // Removing the listeners drops the anonymous classes that still reference the target.
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
