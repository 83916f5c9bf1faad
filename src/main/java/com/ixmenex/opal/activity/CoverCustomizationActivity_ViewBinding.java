/*
 * Connects a CoverCustomizationActivity to its layout. Seven view fields are filled from source,
 * and five views get debounced click listeners that call onTakePhoto, onSkip, onComplete, onReturn
 * and onPictureLicenseRequired. custom_image, skip and complete are each both a field and a click
 * source, so each is found once with findRequiredView and then cast. back_image and
 * picture_license_required only carry a click. Each clickable view is also stored in a private
 * field, so unbind can detach its listener.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class CoverCustomizationActivity_ViewBinding<T extends CoverCustomizationActivity> implements Unbinder {
  protected T target;

  private View view2131231075;

  private View view2131231767;

  private View view2131231027;

  private View view2131230827;

  private View view2131231531;

  public CoverCustomizationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id points at
    // both uses.
    view = finder.findRequiredView(source, R.id.custom_image, "field 'mCustomImage' and method 'onTakePhoto'");
    target.mCustomImage = finder.castView(view, R.id.custom_image, "field 'mCustomImage'", ImageView.class);
    view2131231075 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the main thread's next pass, so
    // a double tap calls onTakePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhoto();
      }
    });
    target.mBottleImage = finder.findRequiredViewAsType(source, R.id.bottle_image, "field 'mBottleImage'", ImageView.class);
    view = finder.findRequiredView(source, R.id.skip, "field 'skipView' and method 'onSkip'");
    target.skipView = finder.castView(view, R.id.skip, "field 'skipView'", TextView.class);
    view2131231767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "field 'completeView' and method 'onComplete'");
    target.completeView = finder.castView(view, R.id.complete, "field 'completeView'", TextView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
    target.labelEdit = finder.findRequiredViewAsType(source, R.id.label_edit, "field 'labelEdit'", EditText.class);
    // mView is kept as a plain View, so no cast is made and any view type with the main_view id is
    // accepted.
    target.mView = finder.findRequiredView(source, R.id.main_view, "field 'mView'");
    target.checkBox = finder.findRequiredViewAsType(source, R.id.agreement_check, "field 'checkBox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.picture_license_required, "method 'onPictureLicenseRequired'");
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPictureLicenseRequired();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null last, so a repeated unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustomImage = null;
    target.mBottleImage = null;
    target.skipView = null;
    target.completeView = null;
    target.labelEdit = null;
    target.mView = null;
    target.checkBox = null;

    // Listeners are removed through the stored views, since target's fields have just been nulled;
    // this also drops each listener's reference to target.
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231767.setOnClickListener(null);
    view2131231767 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;

    this.target = null;
  }
}
