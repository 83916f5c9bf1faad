/*
 * Wires a coupon row holder to its inflated views. The constructor finds twelve views by id and
 * writes them into the holder's fields. The choice image and the instructions row also get click
 * listeners that call the holder's handlers. Those two views are kept in fields so unbind can
 * remove their listeners. unbind clears every holder field and finally the target, so each
 * instance can be unbound only once.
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

public class UseCouponAdapter$UseCouponViewHolder_ViewBinding<T extends UseCouponAdapter.UseCouponViewHolder> implements Unbinder {
  protected T target;

  private View choiceImageClickView;

  private View instructionsUseShowClickView;

  public UseCouponAdapter$UseCouponViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is absent from the row or the view has a different
    // class, so the row layout must contain all twelve ids.
    target.instructionsUseLayout = finder.findRequiredViewAsType(source, R.id.instructions_use_layout, "field 'instructionsUseLayout'", LinearLayout.class);
    target.instructionsUse = finder.findRequiredViewAsType(source, R.id.instructions_use, "field 'instructionsUse'", TextView.class);
    target.couponAmount = finder.findRequiredViewAsType(source, R.id.coupon_amount, "field 'couponAmount'", TextView.class);
    target.couponUnit = finder.findRequiredViewAsType(source, R.id.coupon_unit, "field 'couponUnit'", TextView.class);
    target.conditionMain = finder.findRequiredViewAsType(source, R.id.condition_main, "field 'conditionMain'", TextView.class);
    target.conditionTitle = finder.findRequiredViewAsType(source, R.id.condition_title, "field 'conditionTitle'", TextView.class);
    target.periodUse = finder.findRequiredViewAsType(source, R.id.period_use, "field 'periodUse'", TextView.class);
    // Views that both fill a field and take a listener are found as plain views first, then cast.
    // The plain reference is kept so unbind can clear its listener.
    view = finder.findRequiredView(source, R.id.choice_image, "field 'choiceImage' and method 'onChoiceImage'");
    target.choiceImage = finder.castView(view, R.id.choice_image, "field 'choiceImage'", ImageView.class);
    choiceImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoiceImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.instructions_use_show, "field 'instructionsUseShow' and method 'onInstructionShow'");
    target.instructionsUseShow = finder.castView(view, R.id.instructions_use_show, "field 'instructionsUseShow'", RelativeLayout.class);
    instructionsUseShowClickView = view;
    // Clicks are debounced before reaching onInstructionShow; iconImage, bound just below, gets no
    // listener of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstructionShow(p0);
      }
    });
    target.iconImage = finder.findRequiredViewAsType(source, R.id.instructions_use_show_image, "field 'iconImage'", ImageView.class);
    target.conditionLayout = finder.findRequiredViewAsType(source, R.id.condition_layout, "field 'conditionLayout'", RelativeLayout.class);
    target.couponLayout = finder.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Failing here on a second call also avoids calling setOnClickListener on the click views that
    // the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.instructionsUseLayout = null;
    target.instructionsUse = null;
    target.couponAmount = null;
    target.couponUnit = null;
    target.conditionMain = null;
    target.conditionTitle = null;
    target.periodUse = null;
    target.choiceImage = null;
    target.instructionsUseShow = null;
    target.iconImage = null;
    target.conditionLayout = null;
    target.couponLayout = null;

    // Removing the listeners before dropping the views stops the inflated views from keeping
    // listeners that capture the holder.
    choiceImageClickView.setOnClickListener(null);
    choiceImageClickView = null;
    instructionsUseShowClickView.setOnClickListener(null);
    instructionsUseShowClickView = null;

    this.target = null;
  }
}
