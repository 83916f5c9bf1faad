/*
 * Connects SearchResultActivity's layout to its fields and click handlers. The constructor fills
 * seven view fields. It also wires four clickable views (the default sort column, the price column
 * layout, the clear image and the back image) to onDefaultColumn, onPriceColumn, onEmpty and
 * onReturn. Each clickable view is kept so that unbind can remove its listener; unbind nulls every
 * field and the target, and a second call throws.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  private View view2131231105;

  private View view2131231539;

  private View view2131231146;

  private View view2131230827;

  public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If an id is missing or the view has another type, the lookup fails with an error naming the
    // given description.
    target.mallSearchEdit = finder.findRequiredViewAsType(source, R.id.mall_search_edit, "field 'mallSearchEdit'", EditText.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.productRecycler = finder.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    // The default column is both a field and a click target, so it is found once with
    // findRequiredView and then cast, instead of being looked up twice.
    view = finder.findRequiredView(source, R.id.default_column, "field 'defaultColumn' and method 'onDefaultColumn'");
    target.defaultColumn = finder.castView(view, R.id.default_column, "field 'defaultColumn'", TextView.class);
    view2131231105 = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap on a sort column does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultColumn();
      }
    });
    target.priceColumn = finder.findRequiredViewAsType(source, R.id.price_column, "field 'priceColumn'", TextView.class);
    target.priceColumnImage = finder.findRequiredViewAsType(source, R.id.price_column_image, "field 'priceColumnImage'", ImageView.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // Price sorting listens on the surrounding layout rather than on priceColumn or its image, so
    // a tap anywhere in that area toggles the sort.
    view = finder.findRequiredView(source, R.id.price_column_layout, "method 'onPriceColumn'");
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceColumn();
      }
    });
    view = finder.findRequiredView(source, R.id.empty_image, "method 'onEmpty'");
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmpty();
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallSearchEdit = null;
    target.smartRefreshLayout = null;
    target.productRecycler = null;
    target.defaultColumn = null;
    target.priceColumn = null;
    target.priceColumnImage = null;
    target.noDataLayout = null;

    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
