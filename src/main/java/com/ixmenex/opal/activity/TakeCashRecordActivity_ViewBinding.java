/*
 * Binds TakeCashRecordActivity's recordRecycler to the required record_recycler view. There are no
 * click listeners, so unbind only nulls that field and target, and it throws if called twice.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class TakeCashRecordActivity_ViewBinding<T extends TakeCashRecordActivity> implements Unbinder {
  protected T target;

  public TakeCashRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recordRecycler = finder.findRequiredViewAsType(source, R.id.record_recycler, "field 'recordRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordRecycler = null;

    this.target = null;
  }
}
