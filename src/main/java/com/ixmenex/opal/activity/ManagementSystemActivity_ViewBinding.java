/*
 * Connects the views of a ManagementSystemActivity layout to that activity. The constructor looks
 * up eighteen views and stores them in the activity's fields. It then finds nineteen clickable
 * views, keeps each one in a field of this binding, and gives each a debouncing listener that
 * calls one no-argument method on the activity. unbind() reverses this: it nulls the activity's
 * view fields, detaches every listener, drops the kept views and finally clears target. The
 * constructor runs once. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

/**
 * The type bound lets one binding serve ManagementSystemActivity or a subclass. Every field and
 * handler touched here is reached through that bound.
 */
public class ManagementSystemActivity_ViewBinding<T extends ManagementSystemActivity> implements Unbinder {
  /**
   * This is the activity that receives the views. It becomes null only at the end of unbind, and
   * unbind's guard checks it to detect a repeat call.
   */
  protected T target;

  /**
   * Each of these nineteen fields holds one clickable view found in the constructor. They exist so
   * that unbind can reach each view again to remove its listener, because the local variable view
   * is overwritten by every lookup.
   */
  private View view2131231706;

  private View view2131231365;

  private View view2131231842;

  private View view2131230901;

  private View view2131230896;

  private View view2131230904;

  private View view2131230893;

  private View view2131230897;

  private View view2131231815;

  private View view2131231820;

  private View view2131231813;

  private View view2131231816;

  private View view2131231817;

  private View view2131231093;

  private View view2131231098;

  private View view2131231091;

  private View view2131231094;

  private View view2131230981;

  private View view2131230984;

  /**
   * Every view is looked up through finder in source, and target is final so the anonymous
   * listeners can capture it. Each findRequired call fails when its id is absent, or for the typed
   * form when the view has another class. The quoted description names the field or method in that
   * error. A layout missing any id therefore stops binding at the first gap, and fields assigned
   * before it stay set.
   */
  public ManagementSystemActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for every click lookup, so each result is copied into its own field before
    // the next lookup replaces it.
    View view;
    // These first eighteen lookups only assign views to the activity, and none of them gets a
    // listener.
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.managementPhone = finder.findRequiredViewAsType(source, R.id.management_phone, "field 'managementPhone'", TextView.class);
    target.accountBalance = finder.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextView.class);
    // The four management layouts must be RelativeLayout, while the counters are TextView.
    // Changing the class of any of them in the layout makes the typed lookup fail.
    target.brandManagementLayout = finder.findRequiredViewAsType(source, R.id.brand_management_layout, "field 'brandManagementLayout'", RelativeLayout.class);
    target.mallOrderNumber = finder.findRequiredViewAsType(source, R.id.brand_mall_order_number, "field 'mallOrderNumber'", TextView.class);
    target.brandNotReportNumber = finder.findRequiredViewAsType(source, R.id.brand_not_report_number, "field 'brandNotReportNumber'", TextView.class);
    target.brandPersonnelNumber = finder.findRequiredViewAsType(source, R.id.brand_personnel_number, "field 'brandPersonnelNumber'", TextView.class);
    target.brandConsumerTotalNumber = finder.findRequiredViewAsType(source, R.id.brand_consumer_total_number, "field 'brandConsumerTotalNumber'", TextView.class);
    target.dealerManagementLayout = finder.findRequiredViewAsType(source, R.id.dealer_management_layout, "field 'dealerManagementLayout'", RelativeLayout.class);
    target.dealerConsumerTotalNumber = finder.findRequiredViewAsType(source, R.id.dealer_consumer_total_number, "field 'dealerConsumerTotalNumber'", TextView.class);
    target.dealerPersonnelNumber = finder.findRequiredViewAsType(source, R.id.dealer_personnel_number, "field 'dealerPersonnelNumber'", TextView.class);
    target.dealerNotReportNumber = finder.findRequiredViewAsType(source, R.id.dealer_not_report_number, "field 'dealerNotReportNumber'", TextView.class);
    target.storeManagementLayout = finder.findRequiredViewAsType(source, R.id.store_management_layout, "field 'storeManagementLayout'", RelativeLayout.class);
    target.storeNotReportNumber = finder.findRequiredViewAsType(source, R.id.store_not_report_number, "field 'storeNotReportNumber'", TextView.class);
    target.storePersonnelNumber = finder.findRequiredViewAsType(source, R.id.store_personnel_number, "field 'storePersonnelNumber'", TextView.class);
    target.storeConsumerTotalNumber = finder.findRequiredViewAsType(source, R.id.store_consumer_total_number, "field 'storeConsumerTotalNumber'", TextView.class);
    target.clerkManagementLayout = finder.findRequiredViewAsType(source, R.id.clerk_management_layout, "field 'clerkManagementLayout'", RelativeLayout.class);
    target.clerkConsumerTotalNumber = finder.findRequiredViewAsType(source, R.id.clerk_consumer_total_number, "field 'clerkConsumerTotalNumber'", TextView.class);
    // From here on each view is found without a type check, stored in its field, and given a
    // listener. Its field must be set here or unbind will hit a null view.
    view = finder.findRequiredView(source, R.id.setting, "method 'onSetting'");
    view2131231706 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // queued task. A fast double tap on this or any other debounced view therefore reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored, because every handler here takes no arguments.
        target.onSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.management_information_layout, "method 'onManagementInformation'");
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagementInformation();
      }
    });
    view = finder.findRequiredView(source, R.id.take_cash, "method 'onTakeCash'");
    view2131231842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeCash();
      }
    });
    // Five brand cards follow, then five store cards, four dealer cards and two clerk cards. Each
    // maps exactly one id to one handler.
    view = finder.findRequiredView(source, R.id.brand_mall_order_view_card, "method 'brandMallOrderViewCard'");
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandMallOrderViewCard();
      }
    });
    view = finder.findRequiredView(source, R.id.brand_custom_report_card, "method 'brandCustomReportCard'");
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandCustomReportCard();
      }
    });
    view = finder.findRequiredView(source, R.id.brand_personnel_management_card, "method 'brandPersonnelManagementCard'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandPersonnelManagementCard();
      }
    });
    view = finder.findRequiredView(source, R.id.brand_consumer_total_card, "method 'brandConsumerTotalCard'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandConsumerTotalCard();
      }
    });
    view = finder.findRequiredView(source, R.id.brand_distribution_statistics_card, "method 'brandDistributionStatisticsCard'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandDistributionStatisticsCard();
      }
    });
    view = finder.findRequiredView(source, R.id.store_custom_report_card, "method 'storeCustomReportCard'");
    view2131231815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeCustomReportCard();
      }
    });
    view = finder.findRequiredView(source, R.id.store_personnel_management_card, "method 'storePersonnelManagementCard'");
    view2131231820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storePersonnelManagementCard();
      }
    });
    view = finder.findRequiredView(source, R.id.store_consumer_total_card, "method 'storeConsumerTotalCard'");
    view2131231813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeConsumerTotalCard();
      }
    });
    view = finder.findRequiredView(source, R.id.store_distribution_statistics_card, "method 'storeDistributionStatisticsCard'");
    view2131231816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeDistributionStatisticsCard();
      }
    });
    // The divided card appears only in the store group and has no brand, dealer or clerk
    // counterpart.
    view = finder.findRequiredView(source, R.id.store_divided_card, "method 'storeDividedCard'");
    view2131231817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeDividedCard();
      }
    });
    view = finder.findRequiredView(source, R.id.dealer_custom_report_card, "method 'dealerCustomReportCard'");
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealerCustomReportCard();
      }
    });
    view = finder.findRequiredView(source, R.id.dealer_personnel_management_card, "method 'dealerPersonnelManagementCard'");
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealerPersonnelManagementCard();
      }
    });
    view = finder.findRequiredView(source, R.id.dealer_consumer_total_card, "method 'dealerConsumerTotalCard'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealerConsumerTotalCard();
      }
    });
    view = finder.findRequiredView(source, R.id.dealer_distribution_statistics_card, "method 'dealerDistributionStatisticsCard'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealerDistributionStatisticsCard();
      }
    });
    // The id clerk_consumer_total_card is wired to clerkConsumerCard, a name that does not follow
    // the id pattern the other groups use.
    view = finder.findRequiredView(source, R.id.clerk_consumer_total_card, "method 'clerkConsumerCard'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clerkConsumerCard();
      }
    });
    view = finder.findRequiredView(source, R.id.clerk_distribution_statistics_card, "method 'clerkDistributionStatisticsCard'");
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clerkDistributionStatisticsCard();
      }
    });
  }

  /**
   * unbind releases everything the constructor set, so the activity and its views no longer
   * reference each other through this binding.
   */
  @Override
  public void unbind() {
    // The field is read into a local once, so the null check and all the writes below work on the
    // same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The eighteen plain view fields are nulled here. The nineteen click views were never stored
    // on the activity, so for those only the listeners and the binding's own fields need clearing.
    target.avatarImage = null;
    target.managementPhone = null;
    target.accountBalance = null;
    target.brandManagementLayout = null;
    target.mallOrderNumber = null;
    target.brandNotReportNumber = null;
    target.brandPersonnelNumber = null;
    target.brandConsumerTotalNumber = null;
    target.dealerManagementLayout = null;
    target.dealerConsumerTotalNumber = null;
    target.dealerPersonnelNumber = null;
    target.dealerNotReportNumber = null;
    target.storeManagementLayout = null;
    target.storeNotReportNumber = null;
    target.storePersonnelNumber = null;
    target.storeConsumerTotalNumber = null;
    target.clerkManagementLayout = null;
    target.clerkConsumerTotalNumber = null;

    // Removing the listener lets the view drop the anonymous listener that captured target.
    // Nulling the field then lets this binding release the view as well.
    view2131231706.setOnClickListener(null);
    view2131231706 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231842.setOnClickListener(null);
    view2131231842 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131231815.setOnClickListener(null);
    view2131231815 = null;
    view2131231820.setOnClickListener(null);
    view2131231820 = null;
    view2131231813.setOnClickListener(null);
    view2131231813 = null;
    view2131231816.setOnClickListener(null);
    view2131231816 = null;
    view2131231817.setOnClickListener(null);
    view2131231817 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;

    // target is cleared last, so a second unbind fails cleanly at the null check.
    this.target = null;
  }
}
