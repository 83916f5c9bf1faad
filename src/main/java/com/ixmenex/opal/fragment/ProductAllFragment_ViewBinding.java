/*
 * Binds the product fragment's views by id and routes clicks on the default column and the price
 * layout to onDefaultColumn and onPriceColumn. The clicked views are kept in fields so unbind can
 * detach their listeners. unbind then nulls every bound field and may run only once, because a
 * second call throws IllegalStateException.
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

public class ProductAllFragment_ViewBinding<T extends ProductAllFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on this view; the next field serves the same
   * purpose for the price layout.
   */
  private View defaultColumnView;

  private View priceColumnLayoutView;

  public ProductAllFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mProductRecycle = finder.findRequiredViewAsType(source, R.id.product_recycler, "field 'mProductRecycle'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The default column is needed both as a field and as a click target, so it is found once and
    // then cast to TextView.
    view = finder.findRequiredView(source, R.id.default_column, "field 'defaultColumn' and method 'onDefaultColumn'");
    target.defaultColumn = finder.castView(view, R.id.default_column, "field 'defaultColumn'", TextView.class);
    defaultColumnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultColumn();
      }
    });
    target.priceColumn = finder.findRequiredViewAsType(source, R.id.price_column, "field 'priceColumn'", TextView.class);
    target.priceColumnImage = finder.findRequiredViewAsType(source, R.id.price_column_image, "field 'priceColumnImage'", ImageView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // The price layout is only a click target with no field, so it is looked up without a cast.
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
    // target doubles as the bound flag, where null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductRecycle = null;
    target.smartRefreshLayout = null;
    target.defaultColumn = null;
    target.priceColumn = null;
    target.priceColumnImage = null;
    target.noDataLayout = null;

    // Detaching the listeners stops later clicks from calling into a fragment whose view fields
    // are now null.
    defaultColumnView.setOnClickListener(null);
    defaultColumnView = null;
    priceColumnLayoutView.setOnClickListener(null);
    priceColumnLayoutView = null;

    this.target = null;
  }
}
