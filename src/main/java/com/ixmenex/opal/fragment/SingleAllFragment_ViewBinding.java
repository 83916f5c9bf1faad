/*
 * Looks up each required view of SingleAllFragment by id, casts it and stores it in the fragment's
 * package-level fields. It also attaches debounced click listeners that call onDefaultColumn and
 * onPriceColumn. The clicked views are kept so unbind can detach their listeners; unbind then
 * nulls every field it set and drops the target, and a second unbind throws.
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

public class SingleAllFragment_ViewBinding<T extends SingleAllFragment> implements Unbinder {
  protected T target;

  private View defaultColumnView;
  private View priceColumnLayoutView;

  public SingleAllFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has another type, and
    // the quoted text names the field in that error.
    target.mProductRecycle = finder.findRequiredViewAsType(source, R.id.product_recycler, "field 'mProductRecycle'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.default_column, "field 'defaultColumn' and method 'onDefaultColumn'");
    target.defaultColumn = finder.castView(view, R.id.default_column, "field 'defaultColumn'", TextView.class);
    defaultColumnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultColumn();
      }
    });
    target.priceColumn = finder.findRequiredViewAsType(source, R.id.price_column, "field 'priceColumn'", TextView.class);
    target.priceColumnImage = finder.findRequiredViewAsType(source, R.id.price_column_image, "field 'priceColumnImage'", ImageView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // The whole price header layout is the click target, not just the price text view.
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
    // The target field doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductRecycle = null;
    target.smartRefreshLayout = null;
    target.defaultColumn = null;
    target.priceColumn = null;
    target.priceColumnImage = null;
    target.noDataLayout = null;

    defaultColumnView.setOnClickListener(null);
    defaultColumnView = null;
    priceColumnLayoutView.setOnClickListener(null);
    priceColumnLayoutView = null;

    this.target = null;
  }
}
