/*
 * Looks up the activity's views by ID, assigns them to its fields and attaches click listeners
 * that call onModifyUserName, onModifySignature, onReturn and onModifyAvatar. The four clicked
 * views are kept in fields so unbind can detach their listeners later. unbind then clears the
 * target, so a second call throws.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class PersonInformationActivity_ViewBinding<T extends PersonInformationActivity> implements Unbinder {
  protected T target;

  private View view2131231955;

  private View view2131231738;

  private View view2131230827;

  private View view2131230822;

  public PersonInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when a required view is
    // missing from source.
    target.mView = finder.findRequiredView(source, R.id.main_view, "field 'mView'");
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.signature = finder.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    view = finder.findRequiredView(source, R.id.user_name_layout, "method 'onModifyUserName'");
    view2131231955 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyUserName();
      }
    });
    view = finder.findRequiredView(source, R.id.signature_layout, "method 'onModifySignature'");
    view2131231738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifySignature();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.avatar_layout, "method 'onModifyAvatar'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyAvatar();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields and listeners drops the references between the activity and its views.
    target.mView = null;
    target.userName = null;
    target.signature = null;
    target.avatarImage = null;

    view2131231955.setOnClickListener(null);
    view2131231955 = null;
    view2131231738.setOnClickListener(null);
    view2131231738 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;

    this.target = null;
  }
}
