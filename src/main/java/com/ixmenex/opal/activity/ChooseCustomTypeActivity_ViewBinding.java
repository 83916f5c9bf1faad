/*
 * Connects a ChooseCustomTypeActivity to its layout with Butter Knife. The constructor looks up
 * each required view in source and stores it in a field of target. It also wires debounced clicks
 * on start_survey to onStartSurvey and on back_image to onReturn. unbind clears the same fields
 * and listeners. It can run only once, because it sets target to null last and a second call
 * throws IllegalStateException.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ChooseCustomTypeActivity_ViewBinding<T extends ChooseCustomTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held by the binding itself, so unbind can still detach their listeners
   * after target's fields are nulled.
   */
  private View view2131231802;

  private View view2131230827;

  public ChooseCustomTypeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mHairStyleRecycle = finder.findRequiredViewAsType(source, R.id.choose_custom_type_recycle, "field 'mHairStyleRecycle'", RecyclerView.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    // start_survey is both a field and a click source, so it is found once as a plain View and
    // then cast; the description names both uses for the error a missing id raises.
    view = finder.findRequiredView(source, R.id.start_survey, "field 'startSurveyButton' and method 'onStartSurvey'");
    target.startSurveyButton = finder.castView(view, R.id.start_survey, "field 'startSurveyButton'", Button.class);
    view2131231802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartSurvey();
      }
    });
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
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

    target.mHairStyleRecycle = null;
    target.mainLayout = null;
    target.startSurveyButton = null;
    target.noDataLayout = null;

    view2131231802.setOnClickListener(null);
    view2131231802 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
