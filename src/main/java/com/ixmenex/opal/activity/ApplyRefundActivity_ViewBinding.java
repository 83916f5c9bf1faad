/*
 * Wires ApplyRefundActivity to its layout. The constructor fills the seven view fields by id and
 * attaches click handlers that call onSubmit and onReturn, and unbind undoes both. Each view is
 * required, so a layout missing any of these ids fails during bind rather than later. The two
 * clicked views are kept so unbind can detach their listeners.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ApplyRefundActivity_ViewBinding<T extends ApplyRefundActivity> implements Unbinder {
  protected T target;

  private View submitView;
  private View backImageView;

  public ApplyRefundActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's type; the quoted text names the field in the error.
    target.rcvImg = finder.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.reasonEdit = finder.findRequiredViewAsType(source, R.id.reason, "field 'reasonEdit'", EditText.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productSize = finder.findRequiredViewAsType(source, R.id.product_size, "field 'productSize'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    // Debounced so that a quick double tap on submit doesn't run onSubmit twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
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
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvImg = null;
    target.reasonEdit = null;
    target.title = null;
    target.productImage = null;
    target.productName = null;
    target.productSize = null;
    target.productPrice = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
