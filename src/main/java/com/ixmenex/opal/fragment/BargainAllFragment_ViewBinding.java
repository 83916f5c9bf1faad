/*
 * Wires BargainAllFragment's views and click handlers from a layout and undoes that wiring on
 * unbind. The constructor looks up each required view by id, assigns it to the fragment's fields
 * and sets debounced click listeners that call onDefaultColumn and onPriceColumn. The clicked
 * views are kept here so unbind can detach their listeners. unbind nulls every field it set and
 * may be called only once.
 */
package com.ixmenex.opal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainAllFragment_ViewBinding<T extends BargainAllFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View defaultColumnView;

  private View priceColumnLayoutView;

  public BargainAllFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has another type; the
    // description string names the field in that error.
    target.mBargainRecycle = finder.findRequiredViewAsType(source, R.id.bargain_recycle, "field 'mBargainRecycle'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.default_column, "field 'defaultColumn' and method 'onDefaultColumn'");
    target.defaultColumn = finder.castView(view, R.id.default_column, "field 'defaultColumn'", TextView.class);
    defaultColumnView = view;
    // Debounced listener, so quick repeated taps are filtered before reaching onDefaultColumn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultColumn();
      }
    });
    target.priceColumn = finder.findRequiredViewAsType(source, R.id.price_column, "field 'priceColumn'", TextView.class);
    target.priceColumnImage = finder.findRequiredViewAsType(source, R.id.price_column_image, "field 'priceColumnImage'", ImageView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // The price click target is the enclosing layout rather than the text or image, so no field is
    // assigned from it.
    view = finder.findRequiredView(source, R.id.price_column_layout, "method 'onPriceColumn'");
    priceColumnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceColumn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBargainRecycle = null;
    target.smartRefreshLayout = null;
    target.defaultColumn = null;
    target.priceColumn = null;
    target.priceColumnImage = null;
    target.noDataLayout = null;

    // Listeners are removed so these views no longer reference this binding and, through it, the
    // fragment.
    defaultColumnView.setOnClickListener(null);
    defaultColumnView = null;
    priceColumnLayoutView.setOnClickListener(null);
    priceColumnLayoutView = null;

    this.target = null;
  }
}
