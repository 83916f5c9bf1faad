/*
 * Connects MallOrderActivity's layout to its fields and click handlers, and undoes that in unbind.
 * The constructor looks up the four view fields by id. It then attaches debounced click listeners
 * on the search and back icons that call onSearch and onReturn. unbind clears the fields and
 * listeners and may run only once.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderActivity_ViewBinding<T extends MallOrderActivity> implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been undone.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View searchImageView;

  private View backImageView;

  public MallOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so layout mismatches surface at bind time.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mallOrderRecycler = finder.findRequiredViewAsType(source, R.id.mall_order_recycler, "field 'mallOrderRecycler'", RecyclerView.class);
    target.mallSearchEdit = finder.findRequiredViewAsType(source, R.id.mall_search_edit, "field 'mallSearchEdit'", EditText.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.search_image, "method 'onSearch'");
    searchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mallOrderRecycler = null;
    target.mallSearchEdit = null;
    target.errorLayout = null;

    searchImageView.setOnClickListener(null);
    searchImageView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
