/*
 * Looks up each view of EvaluationDetailActivity in the given source, assigns it to the activity's
 * package-private fields, and attaches debounced click listeners that call the activity's filter
 * and back handlers. Views that get a listener are also kept in private fields, because unbind
 * must remove those listeners after it clears the activity's references. The constructor does all
 * the binding at once, and unbind may run only once: a second call throws.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public class EvaluationDetailActivity_ViewBinding<T extends EvaluationDetailActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the four View fields below serve the same
   * purpose.
   */
  private View view7f0a00b8;

  private View view7f0a00be;

  private View view7f0a00c4;

  private View view7f0a00b9;

  private View view7f0a0133;

  public EvaluationDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an error naming the quoted field or method when the id is
    // missing, so every listed id must exist in the bound layout.
    target.mEvaluationDetailRecycle = finder.findRequiredViewAsType(source, R.id.evaluation_detail_recycle, "field 'mEvaluationDetailRecycle'", RecyclerView.class);
    // The view is looked up once as a plain View and then cast to RadioButton, so the same object
    // gets both the field and the click listener.
    view = finder.findRequiredView(source, R.id.evaluation_all, "field 'evaluationAll' and method 'onEvaluationAll'");
    target.evaluationAll = finder.castView(view, R.id.evaluation_all, "field 'evaluationAll'", RadioButton.class);
    view7f0a00b8 = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a quick
    // double tap starts only one refetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvaluationAll();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_good, "field 'evaluationGood' and method 'onEvaluationGood'");
    target.evaluationGood = finder.castView(view, R.id.evaluation_good, "field 'evaluationGood'", RadioButton.class);
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvaluationGood();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_normal, "field 'evaluationNormal' and method 'onEvaluationNormal'");
    target.evaluationNormal = finder.castView(view, R.id.evaluation_normal, "field 'evaluationNormal'", RadioButton.class);
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvaluationNormal();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_bad, "field 'evaluationBad' and method 'onEvaluationBad'");
    target.evaluationBad = finder.castView(view, R.id.evaluation_bad, "field 'evaluationBad'", RadioButton.class);
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvaluationBad();
      }
    });
    target.goodRateText = finder.findRequiredViewAsType(source, R.id.good_rating_rate, "field 'goodRateText'", TextView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    // back_image has no field in the activity; it is looked up only for its click handler.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view7f0a0133 = view;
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
    // A second unbind throws here instead of touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEvaluationDetailRecycle = null;
    target.evaluationAll = null;
    target.evaluationGood = null;
    target.evaluationNormal = null;
    target.evaluationBad = null;
    target.goodRateText = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;

    // Removing the listeners stops the views from holding the anonymous classes that refer to
    // target.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;

    this.target = null;
  }
}
