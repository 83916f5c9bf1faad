/*
 * Binds a followed-user row. It finds the avatar and name views for the holder's fields and sends
 * clicks on the cancel-focus view and the row layout to cancelFocus and mainLayout. The clickable
 * views are not holder fields. They are kept only in fields here, so unbind can remove their
 * listeners.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MyFocusAdapter$MyFocusViewHolder_ViewBinding<T extends MyFocusAdapter.MyFocusViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel-focus view so its listener can be detached in unbind.
   */
  private View view2131230937;

  private View view2131231354;

  public MyFocusAdapter$MyFocusViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Fetched untyped because only a click handler needs it, not a holder field.
    view = finder.findRequiredView(source, R.id.cancel_focus, "method 'cancelFocus'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelFocus(p0);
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
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImage = null;
    target.name = null;

    // Listeners are removed so these views stop calling into the holder once bindings are cleared.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;

    this.target = null;
  }
}
