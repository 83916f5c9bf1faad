package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

/**
 * Keeps the target until unbind so its view fields can be cleared later.
 */
public class BuyerSaidAdapter$BuyerSaidViewHolder_ViewBinding<T extends BuyerSaidAdapter.BuyerSaidViewHolder> implements Unbinder {
  protected T target;

  public BuyerSaidAdapter$BuyerSaidViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the field, if item_buyer_said has no view with this id or the
    // view has another type.
    target.commodityImage = finder.findRequiredViewAsType(source, R.id.commodity_image, "field 'commodityImage'", ImageView.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.contentText = finder.findRequiredViewAsType(source, R.id.text_content, "field 'contentText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commodityImage = null;
    target.avatarImage = null;
    target.nickName = null;
    target.contentText = null;

    this.target = null;
  }
}
