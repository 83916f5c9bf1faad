/*
 * Binds the four views of a bargain-helper row (avatar image, name, publisher label and amount)
 * into the holder's fields. None of them gets a click listener, so unbind only nulls those fields
 * and the target, and it throws if called a second time.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class FriendHelpAdapter$FriendHelpViewHolder_ViewBinding<T extends FriendHelpAdapter.FriendHelpViewHolder> implements Unbinder {
  protected T target;

  public FriendHelpAdapter$FriendHelpViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field when its id is absent from the inflated
    // layout.
    target.mAvatarImage = finder.findRequiredViewAsType(source, R.id.friend_help_image, "field 'mAvatarImage'", ImageView.class);
    target.mNameText = finder.findRequiredViewAsType(source, R.id.friend_help_name, "field 'mNameText'", TextView.class);
    target.mPublisherLabel = finder.findRequiredViewAsType(source, R.id.publisher_label, "field 'mPublisherLabel'", TextView.class);
    target.mBargainNumber = finder.findRequiredViewAsType(source, R.id.bargain_number, "field 'mBargainNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarImage = null;
    target.mNameText = null;
    target.mPublisherLabel = null;
    target.mBargainNumber = null;

    this.target = null;
  }
}
