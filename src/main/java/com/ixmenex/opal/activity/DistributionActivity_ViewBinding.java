/*
 * Connects DistributionActivity's fields and click handlers to the views of its layout, and
 * disconnects them again. The constructor looks up each view by id and stores it in the activity's
 * package-private field. It also forwards clicks on six views to the matching activity methods.
 * Views with listeners are kept here so unbind can detach those listeners and null every field,
 * after which the binding cannot be used again.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class DistributionActivity_ViewBinding<T extends DistributionActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners.
   */
  private View timeChooseLayoutView;
  private View customQueryView;
  private View inquireView;
  private View startTimeLayoutView;
  private View endTimeLayoutView;
  private View backImageView;

  public DistributionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so every id
    // looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.time_choose_layout, "field 'timeChooseLayout' and method 'onTimeChoose'");
    target.timeChooseLayout = finder.castView(view, R.id.time_choose_layout, "field 'timeChooseLayout'", RelativeLayout.class);
    timeChooseLayoutView = view;
    // Taps pass through ButterKnife's debouncing listener before reaching onTimeChoose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeChoose();
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.distributionMonth = finder.findRequiredViewAsType(source, R.id.distribution_month, "field 'distributionMonth'", TextView.class);
    target.distributionYear = finder.findRequiredViewAsType(source, R.id.distribution_year, "field 'distributionYear'", TextView.class);
    view = finder.findRequiredView(source, R.id.custom_query, "field 'customQuery' and method 'onCustomQuery'");
    target.customQuery = finder.castView(view, R.id.custom_query, "field 'customQuery'", TextView.class);
    customQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomQuery();
      }
    });
    view = finder.findRequiredView(source, R.id.inquire, "field 'inquire' and method 'onInquire'");
    target.inquire = finder.castView(view, R.id.inquire, "field 'inquire'", TextView.class);
    inquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInquire();
      }
    });
    target.startEndTimeLayout = finder.findRequiredViewAsType(source, R.id.start_end_time_layout, "field 'startEndTimeLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onStartTime'");
    target.startTimeLayout = finder.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTime();
      }
    });
    target.startTime = finder.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onEndTime'");
    target.endTimeLayout = finder.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTime();
      }
    });
    target.endTime = finder.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.mainTypeName = finder.findRequiredViewAsType(source, R.id.main_type_name, "field 'mainTypeName'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.customCommissionAmount = finder.findRequiredViewAsType(source, R.id.custom_commissions_amount, "field 'customCommissionAmount'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.distribution_recycler, "field 'recyclerView'", RecyclerView.class);
    // The back image is bound only to onReturn and has no field on the activity.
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
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.timeChooseLayout = null;
    target.distributionMonth = null;
    target.distributionYear = null;
    target.customQuery = null;
    target.inquire = null;
    target.startEndTimeLayout = null;
    target.startTimeLayout = null;
    target.startTime = null;
    target.endTimeLayout = null;
    target.endTime = null;
    target.mainTypeName = null;
    target.time = null;
    target.customCommissionAmount = null;
    target.recyclerView = null;

    // Detaching the listeners stops the views from referencing this binding or the activity.
    timeChooseLayoutView.setOnClickListener(null);
    timeChooseLayoutView = null;
    customQueryView.setOnClickListener(null);
    customQueryView = null;
    inquireView.setOnClickListener(null);
    inquireView = null;
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;

    // Cleared last, which makes any later unbind call fail the check above.
    this.target = null;
  }
}
