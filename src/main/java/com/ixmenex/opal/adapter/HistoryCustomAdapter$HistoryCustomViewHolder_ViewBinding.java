/*
 * Looks up each view of a history row in the source and stores it in the matching
 * HistoryCustomViewHolder field, then wires the buy-again and view-report views to the holder's
 * click methods. All binding happens in the constructor, and unbind reverses it by clearing the
 * same fields, detaching both listeners and dropping the target. unbind may run only once.
 */
package com.ixmenex.opal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class HistoryCustomAdapter$HistoryCustomViewHolder_ViewBinding<T extends HistoryCustomAdapter.HistoryCustomViewHolder>
  implements Unbinder {
  protected T target;

  /**
   * Keeps the buy-again view so that unbind can still detach its listener after it clears the
   * holder's field.
   */
  private View view2131230926;

  /**
   * Keeps the view-report view, which has no holder field, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View view2131231974;

  public HistoryCustomAdapter$HistoryCustomViewHolder_ViewBinding(final T target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    target.mCommodityImage = finder.findRequiredViewAsType(source, R.id.history_custom_commodity_image, "field 'mCommodityImage'", ImageView.class);
    target.mCommodityName = finder.findRequiredViewAsType(source, R.id.history_custom_commodity_name, "field 'mCommodityName'", TextView.class);
    target.mRecipeNumber = finder.findRequiredViewAsType(source, R.id.history_custom_recipe_number, "field 'mRecipeNumber'", TextView.class);
    target.mCommodityPrice = finder.findRequiredViewAsType(source, R.id.history_custom_commodity_price, "field 'mCommodityPrice'", TextView.class);
    target.mCommodityNumber = finder.findRequiredViewAsType(source, R.id.history_custom_commodity_number, "field 'mCommodityNumber'", TextView.class);
    target.mCustomTime = finder.findRequiredViewAsType(source, R.id.custom_time, "field 'mCustomTime'", TextView.class);
    // The plain View is fetched first and cast afterwards because the same view serves both as the
    // mBuyAgain TextView and as a click source.
    view = finder.findRequiredView(source, R.id.buy_again, "field 'mBuyAgain' and method 'buyOrView'");
    target.mBuyAgain = finder.castView(view, R.id.buy_again, "field 'mBuyAgain'", TextView.class);
    view2131230926 = view;
    // The debouncing listener forwards a click to buyOrView and ignores further taps that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyOrView(p0);
      }
    });
    // Only a click handler is bound here, because the holder keeps no field for this view.
    view = finder.findRequiredView(source, R.id.view_report, "method 'onViewReport'");
    view2131231974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewReport(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommodityImage = null;
    target.mCommodityName = null;
    target.mRecipeNumber = null;
    target.mCommodityPrice = null;
    target.mCommodityNumber = null;
    target.mCustomTime = null;
    target.mBuyAgain = null;

    // Removing the listeners stops the views from keeping a reference to the holder after
    // unbinding.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231974.setOnClickListener(null);
    view2131231974 = null;

    this.target = null;
  }
}
