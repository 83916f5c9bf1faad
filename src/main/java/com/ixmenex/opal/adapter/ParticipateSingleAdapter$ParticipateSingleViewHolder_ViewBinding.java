/*
 * Looks up the avatar image and the three text views of a participate-single row holder when
 * constructed, and nulls those fields on unbind. There are no click bindings here, because the
 * holder sets its own row listener.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ParticipateSingleAdapter$ParticipateSingleViewHolder_ViewBinding<T extends ParticipateSingleAdapter.ParticipateSingleViewHolder> implements Unbinder {
  protected T target;

  public ParticipateSingleAdapter$ParticipateSingleViewHolder_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    // A lookup throws an exception naming the quoted field if the view is missing or of another
    // type.
    target.mAvatarImage = finder.findRequiredViewAsType(source, R.id.single_avatar_image, "field 'mAvatarImage'", ImageView.class);
    target.mSingleName = finder.findRequiredViewAsType(source, R.id.single_name, "field 'mSingleName'", TextView.class);
    target.mRemainNumber = finder.findRequiredViewAsType(source, R.id.remain_number, "field 'mRemainNumber'", TextView.class);
    target.mRemainTime = finder.findRequiredViewAsType(source, R.id.remain_time, "field 'mRemainTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarImage = null;
    target.mSingleName = null;
    target.mRemainNumber = null;
    target.mRemainTime = null;

    this.target = null;
  }
}
