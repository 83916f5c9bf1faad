/*
 * Looks up the avatar, name, refuse and agree views of one friend-application row and stores them
 * in the holder's fields. Taps on refuse and agree are routed to the holder's onRefuse and
 * onAgree. The two clickable views are also kept here so unbind can detach their listeners. unbind
 * then nulls every reference and may run only once.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class FriendApplicationAdapter$FriendApplicationViewHolder_ViewBinding<T extends FriendApplicationAdapter.FriendApplicationViewHolder> implements Unbinder {
  protected T target;

  private View view2131231633;

  private View view2131230778;

  public FriendApplicationAdapter$FriendApplicationViewHolder_ViewBinding(final T target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // findRequiredView fails if the id is missing from the inflated layout; the string only names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onRefuse'");
    target.refuse = finder.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
    view2131231633 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // should not call onRefuse twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuse(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agree, "field 'agree' and method 'onAgree'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'", TextView.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgree(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.name = null;
    target.refuse = null;
    target.agree = null;

    // The listener is removed through the view kept here, because the holder's own field was
    // already nulled above.
    view2131231633.setOnClickListener(null);
    view2131231633 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;

    this.target = null;
  }
}
