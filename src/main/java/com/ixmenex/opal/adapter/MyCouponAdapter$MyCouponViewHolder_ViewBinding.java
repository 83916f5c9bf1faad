/*
 * Binds a MyCouponViewHolder. Eight views are found by id and type in the source and stored in the
 * holder. The instructions_use_show view also gets a debounced click listener that calls
 * instructionsUseShow. unbind detaches that listener, nulls the fields and drops the target, and
 * it throws if called again.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class MyCouponAdapter$MyCouponViewHolder_ViewBinding<T extends MyCouponAdapter.MyCouponViewHolder> implements Unbinder {
  protected T target;

  /**
   * Only the clickable view is kept, so that unbind can clear its listener.
   */
  private View instructionsUseShowView;

  public MyCouponAdapter$MyCouponViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Each required lookup fails straight away if its id is missing or the view has another type.
    target.instructionsUseLayout = finder.findRequiredViewAsType(source, R.id.instructions_use_layout, "field 'instructionsUseLayout'", LinearLayout.class);
    target.couponAmount = finder.findRequiredViewAsType(source, R.id.coupon_amount, "field 'couponAmount'", TextView.class);
    target.couponUnit = finder.findRequiredViewAsType(source, R.id.coupon_unit, "field 'couponUnit'", TextView.class);
    target.conditionMain = finder.findRequiredViewAsType(source, R.id.condition_main, "field 'conditionMain'", TextView.class);
    target.conditionTitle = finder.findRequiredViewAsType(source, R.id.condition_title, "field 'conditionTitle'", TextView.class);
    target.periodUse = finder.findRequiredViewAsType(source, R.id.period_use, "field 'periodUse'", TextView.class);
    // Found once as a View because it serves both as the field, after a cast to RelativeLayout,
    // and as the click target.
    view = finder.findRequiredView(source, R.id.instructions_use_show, "field 'instructionsUseShow' and method 'instructionsUseShow'");
    target.instructionsUseShow = finder.castView(view, R.id.instructions_use_show, "field 'instructionsUseShow'", RelativeLayout.class);
    instructionsUseShowView = view;
    // The debounced listener forwards the clicked view to the holder's instructionsUseShow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instructionsUseShow(p0);
      }
    });
    // The iconImage field is bound to the instructions_use_show_image id. The field name and id
    // name differ, and the id is what decides which view is found.
    target.iconImage = finder.findRequiredViewAsType(source, R.id.instructions_use_show_image, "field 'iconImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.instructionsUseLayout = null;
    target.couponAmount = null;
    target.couponUnit = null;
    target.conditionMain = null;
    target.conditionTitle = null;
    target.periodUse = null;
    target.instructionsUseShow = null;
    target.iconImage = null;

    // Removing the listener before dropping the reference stops the view from calling into a
    // holder that has been unbound.
    instructionsUseShowView.setOnClickListener(null);
    instructionsUseShowView = null;

    this.target = null;
  }
}
