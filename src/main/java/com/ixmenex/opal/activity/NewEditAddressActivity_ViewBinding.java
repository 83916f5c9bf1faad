/*
 * Wires NewEditAddressActivity's views into the activity's fields and routes clicks on six views
 * to its handler methods, then undoes both on unbind. The constructor looks up each view in source
 * through the Finder. It assigns the typed views to target fields and keeps every clicked view in
 * a private field, so unbind can detach its listener later. unbind may run at most once after
 * construction; a second call throws because target has already been cleared.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class NewEditAddressActivity_ViewBinding<T extends NewEditAddressActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null is what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Each of these six fields keeps a view only so unbind can remove its click listener, and unbind
   * clears them as well.
   */
  private View defaultAddressCheckClick;

  private View sexSirClick;

  private View sexLadyClick;

  private View addressLayoutClick;

  private View addressDetermineClick;

  private View backImageClick;

  public NewEditAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.contactEdit = finder.findRequiredViewAsType(source, R.id.contact_edit, "field 'contactEdit'", EditText.class);
    target.phoneEdit = finder.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.detailAddressEdit = finder.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddressEdit'", EditText.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // This view is both a CheckBox field and a click source, so it is found once as a plain View
    // and then cast. The description string names both uses, so a missing view reports each of
    // them.
    view = finder.findRequiredView(source, R.id.default_address_check, "field 'defaultAddressCheck' and method 'onCheckDefaultAddress'");
    target.defaultAddressCheck = finder.castView(view, R.id.default_address_check, "field 'defaultAddressCheck'", CheckBox.class);
    defaultAddressCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDefaultAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.sex_sir, "field 'sexSir' and method 'onSexSirClick'");
    target.sexSir = finder.castView(view, R.id.sex_sir, "field 'sexSir'", RadioButton.class);
    sexSirClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexSirClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sex_lady, "field 'sexLady' and method 'onSexLadyClick'");
    target.sexLady = finder.castView(view, R.id.sex_lady, "field 'sexLady'", RadioButton.class);
    sexLadyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexLadyClick();
      }
    });
    // The address row, the confirm button and the back image are bound for clicks only, because
    // the activity has no field for them.
    view = finder.findRequiredView(source, R.id.address_layout, "method 'showPickerView'");
    addressLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickerView();
      }
    });
    view = finder.findRequiredView(source, R.id.address_determine, "method 'addressDeterMine'");
    addressDetermineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressDeterMine();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageClick = view;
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
    // Guards against a second unbind call, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contactEdit = null;
    target.phoneEdit = null;
    target.detailAddressEdit = null;
    target.address = null;
    target.defaultAddressCheck = null;
    target.sexSir = null;
    target.sexLady = null;

    // Removing the listeners drops the anonymous listener objects, which capture target, so the
    // views stop pointing back at the activity.
    defaultAddressCheckClick.setOnClickListener(null);
    defaultAddressCheckClick = null;
    sexSirClick.setOnClickListener(null);
    sexSirClick = null;
    sexLadyClick.setOnClickListener(null);
    sexLadyClick = null;
    addressLayoutClick.setOnClickListener(null);
    addressLayoutClick = null;
    addressDetermineClick.setOnClickListener(null);
    addressDetermineClick = null;
    backImageClick.setOnClickListener(null);
    backImageClick = null;

    this.target = null;
  }
}
