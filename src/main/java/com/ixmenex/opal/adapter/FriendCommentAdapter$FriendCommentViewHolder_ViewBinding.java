/*
 * Wires one post row of the friend feed. It finds the avatar, publisher name, time, content, image
 * grid, like count, comment count and comment list views and stores each in the holder. Two views
 * react to taps: the like image calls the holder's goodImage, and the comment image calls
 * commentImage. Both clickable views are remembered here so unbind can remove their listeners
 * before dropping every reference.
 */
package com.ixmenex.opal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class FriendCommentAdapter$FriendCommentViewHolder_ViewBinding<T extends FriendCommentAdapter.FriendCommentViewHolder> implements Unbinder {
  protected T target;

  private View view2131231216;

  private View view2131231017;

  public FriendCommentAdapter$FriendCommentViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImage'", ImageView.class);
    target.publisherName = finder.findRequiredViewAsType(source, R.id.publisher_name, "field 'publisherName'", TextView.class);
    target.publishTime = finder.findRequiredViewAsType(source, R.id.publish_time, "field 'publishTime'", TextView.class);
    target.publishContent = finder.findRequiredViewAsType(source, R.id.publish_content, "field 'publishContent'", TextView.class);
    target.imageRecycler = finder.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", RecyclerView.class);
    // The like image is both a field and a click target; once the adapter marks it non-clickable,
    // touches no longer reach this listener.
    view = finder.findRequiredView(source, R.id.good_image, "field 'goodImage' and method 'goodImage'");
    target.goodImage = finder.castView(view, R.id.good_image, "field 'goodImage'", ImageView.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodImage(p0);
      }
    });
    target.goodNumber = finder.findRequiredViewAsType(source, R.id.good_number, "field 'goodNumber'", TextView.class);
    target.commentNumber = finder.findRequiredViewAsType(source, R.id.comment_number, "field 'commentNumber'", TextView.class);
    target.commentRecycler = finder.findRequiredViewAsType(source, R.id.comment_recycler, "field 'commentRecycler'", RecyclerView.class);
    // The comment icon is bound only for its click, so the holder has no field for it and unbind
    // clears only its listener.
    view = finder.findRequiredView(source, R.id.comment_image, "method 'commentImage'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentImage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImage = null;
    target.publisherName = null;
    target.publishTime = null;
    target.publishContent = null;
    target.imageRecycler = null;
    target.goodImage = null;
    target.goodNumber = null;
    target.commentNumber = null;
    target.commentRecycler = null;

    // The listeners are detached through the views kept here; the holder's fields were already
    // cleared above.
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;

    this.target = null;
  }
}
