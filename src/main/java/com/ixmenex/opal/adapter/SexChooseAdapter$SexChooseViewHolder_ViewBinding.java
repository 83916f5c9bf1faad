/*
 * Finds the layout, image and text views of a SexChooseViewHolder by resource id and stores them
 * in its fields. unbind nulls all three fields and then the held target.
 */
package com.ixmenex.opal.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SexChooseAdapter$SexChooseViewHolder_ViewBinding<T extends SexChooseAdapter.SexChooseViewHolder>
  implements Unbinder {
  protected T target;

  public SexChooseAdapter$SexChooseViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mChooseLayout = finder.findRequiredViewAsType(source, R.id.choose_layout, "field 'mChooseLayout'", RelativeLayout.class);
    target.mChooseImageView = finder.findRequiredViewAsType(source, R.id.choose_image, "field 'mChooseImageView'", ImageView.class);
    target.mChooseText = finder.findRequiredViewAsType(source, R.id.choose_text, "field 'mChooseText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is set to null at the end, calling unbind a second time throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChooseLayout = null;
    target.mChooseImageView = null;
    target.mChooseText = null;

    this.target = null;
  }
}
