/*
 * Connects NewStaffActivity to its layout. The constructor looks up ten views into the activity's
 * fields and gives four views click handlers that call onEntryTime, showPickerView, onDetermine
 * and onReturn. unbind reverses this by clearing the fields and removing the listeners, and it may
 * run only once for each binding.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

// Generated code from Butter Knife. Do not modify!
public class NewStaffActivity_ViewBinding<T extends NewStaffActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  protected T target;

  /**
   * The four clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131231154;

  private View view2131230968;

  private View view2131231122;

  private View view2131230827;

  public NewStaffActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused holder for each clickable view while its listener is attached.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, so each of these views must exist in the layout.
    target.characterEdit = finder.findRequiredViewAsType(source, R.id.character, "field 'characterEdit'", EditText.class);
    target.accountNumberEdit = finder.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumberEdit'", EditText.class);
    target.managementLayout = finder.findRequiredViewAsType(source, R.id.management_layout, "field 'managementLayout'", LinearLayout.class);
    target.storeCodeEdit = finder.findRequiredViewAsType(source, R.id.store_code, "field 'storeCodeEdit'", EditText.class);
    target.nameEdit = finder.findRequiredViewAsType(source, R.id.name, "field 'nameEdit'", EditText.class);
    target.organizeStoreCodeEdit = finder.findRequiredViewAsType(source, R.id.organize_store_code, "field 'organizeStoreCodeEdit'", EditText.class);
    target.contactEdit = finder.findRequiredViewAsType(source, R.id.contact, "field 'contactEdit'", EditText.class);
    target.barberStaffLayout = finder.findRequiredViewAsType(source, R.id.barber_staff_layout, "field 'barberStaffLayout'", LinearLayout.class);
    target.barberNameEdit = finder.findRequiredViewAsType(source, R.id.barber_name, "field 'barberNameEdit'", EditText.class);
    // entry_time is both a field and a click target, so it is looked up once, then cast for the
    // field and given a listener.
    view = finder.findRequiredView(source, R.id.entry_time, "field 'entryTimeEdit' and method 'onEntryTime'");
    target.entryTimeEdit = finder.castView(view, R.id.entry_time, "field 'entryTimeEdit'", EditText.class);
    view2131231154 = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables, so a quick double tap
    // opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryTime();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_character, "method 'showPickerView'");
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickerView();
      }
    });
    // Debouncing the confirm button also stops a fast double tap from sending the same request
    // twice.
    view = finder.findRequiredView(source, R.id.determine, "method 'onDetermine'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetermine();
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.characterEdit = null;
    target.accountNumberEdit = null;
    target.managementLayout = null;
    target.storeCodeEdit = null;
    target.nameEdit = null;
    target.organizeStoreCodeEdit = null;
    target.contactEdit = null;
    target.barberStaffLayout = null;
    target.barberNameEdit = null;
    target.entryTimeEdit = null;

    // Removing each listener drops the listener's reference to the activity before the view
    // reference is cleared.
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
