/*
 * Connects a subordinate row holder to its inflated views. The constructor finds four views by id,
 * writes them into the holder's fields and sends clicks on both layouts to the holder's handler
 * methods. The two clicked views are kept in fields so unbind can detach their listeners; unbind
 * then drops every reference, so a second unbind throws.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SubordinateManagementAdapter$SubordinateViewHolder_ViewBinding<T extends SubordinateManagementAdapter.SubordinateViewHolder> implements Unbinder {
  protected T target;

  private View nameLayoutClickView;

  private View subordinateLayoutClickView;

  public SubordinateManagementAdapter$SubordinateViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another class; the
    // quoted text names the field in that error.
    target.subordinateName = finder.findRequiredViewAsType(source, R.id.subordinate_name, "field 'subordinateName'", TextView.class);
    target.subordinateNumber = finder.findRequiredViewAsType(source, R.id.subordinate_number, "field 'subordinateNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onNameLayout'");
    target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'", RelativeLayout.class);
    nameLayoutClickView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats before they
    // reach onNameLayout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameLayout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.subordinate_layout, "field 'subordinateLayout' and method 'onSubordinate'");
    target.subordinateLayout = finder.castView(view, R.id.subordinate_layout, "field 'subordinateLayout'", RelativeLayout.class);
    subordinateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubordinate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end, so this check is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subordinateName = null;
    target.subordinateNumber = null;
    target.nameLayout = null;
    target.subordinateLayout = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which capture
    // the holder.
    nameLayoutClickView.setOnClickListener(null);
    nameLayoutClickView = null;
    subordinateLayoutClickView.setOnClickListener(null);
    subordinateLayoutClickView = null;

    this.target = null;
  }
}
