/*
 * Fills the four annotated view fields of a ConsumerActivity from source and routes debounced
 * clicks on back_image to onReturn. The back view has no target field, so it is held in its own
 * field, which unbind needs to remove the listener. unbind nulls the fields and the listener, then
 * clears target, so a second call throws IllegalStateException.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumerActivity_ViewBinding<T extends ConsumerActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public ConsumerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails when the layout lacks the id or the view is not of the given class, so
    // these fields are non-null once construction ends.
    target.subordinateName = finder.findRequiredViewAsType(source, R.id.subordinate_name, "field 'subordinateName'", TextView.class);
    target.consumerTotal = finder.findRequiredViewAsType(source, R.id.consumer_total, "field 'consumerTotal'", TextView.class);
    target.consumerRecyclerView = finder.findRequiredViewAsType(source, R.id.consumer_recycler_view, "field 'consumerRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subordinateName = null;
    target.consumerTotal = null;
    target.consumerRecyclerView = null;
    target.smartRefreshLayout = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
