/*
 * Connects MineFragment's view fields and click handlers to the views of its inflated layout, and
 * later undoes that link. The constructor looks up each id in source through the Finder, stores
 * typed views straight into the fragment's fields, and attaches a debouncing click listener to
 * each clickable view that calls the matching handler on target. The clickable views are kept in
 * this object's own private fields because the fragment has no field for them, and unbind needs
 * them to remove the listeners. unbind may run once after construction; a second call throws.
 */
package com.ixmenex.opal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.ixmenex.opal.view.JudgeNestedScrollView;

/**
 * T lets the same binding serve MineFragment or a subclass; target stays set until unbind, which
 * uses a null target to detect a repeated call.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View below is kept only so unbind can detach its click listener later.
   */
  private View userInfoView;

  private View myOrderView;

  private View pendingPaymentLayoutView;

  private View pendingDeliveredLayoutView;

  private View pendingReceiptLayoutView;

  private View pendingCommentLayoutView;

  private View pendingShareLayoutView;

  private View myCustomLayoutView;

  private View mySingleLayoutView;

  private View myBargainLayoutView;

  private View myCollectionLayoutView;

  private View myCouponLayoutView;

  private View myAddressLayoutView;

  private View serviceLayoutView;

  private View settingLayoutView;

  private View takeCashView;

  /**
   * source is what the Finder searches for the ids; every lookup here is required, so a layout
   * lacking one of the ids, or holding a view of another type, makes construction fail instead of
   * leaving a null field.
   */
  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description only names the field in the failure message raised for a missing or
    // mistyped view.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", RelativeLayout.class);
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    // The view must be a JudgeNestedScrollView, not just any scroll view, or the type check in
    // findRequiredViewAsType fails.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", JudgeNestedScrollView.class);
    target.pendingPaymentNumber = finder.findRequiredViewAsType(source, R.id.pending_payment_number, "field 'pendingPaymentNumber'", TextView.class);
    target.pendingDeliveredNumber = finder.findRequiredViewAsType(source, R.id.pending_delivered_number, "field 'pendingDeliveredNumber'", TextView.class);
    target.pendingReceiptNumber = finder.findRequiredViewAsType(source, R.id.pending_receipt_number, "field 'pendingReceiptNumber'", TextView.class);
    target.pendingCommentNumber = finder.findRequiredViewAsType(source, R.id.pending_comment_number, "field 'pendingCommentNumber'", TextView.class);
    target.pendingShareNumber = finder.findRequiredViewAsType(source, R.id.pending_share_number, "field 'pendingShareNumber'", TextView.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.signature = finder.findRequiredViewAsType(source, R.id.personalized_signature, "field 'signature'", TextView.class);
    target.totalBalance = finder.findRequiredViewAsType(source, R.id.total_balance, "field 'totalBalance'", TextView.class);
    // One local is reused for every click target; each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.user_info, "method 'onUserInfo'");
    userInfoView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap calls onUserInfo once; target is final so the anonymous class can capture
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so p0 is dropped.
        target.onUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.my_order, "method 'onMyOrder'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.pending_payment_layout, "method 'onPendingPayment'");
    pendingPaymentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingPayment();
      }
    });
    view = finder.findRequiredView(source, R.id.pending_delivered_layout, "method 'onPendingDelivered'");
    pendingDeliveredLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingDelivered();
      }
    });
    view = finder.findRequiredView(source, R.id.pending_receipt_layout, "method 'onPendingReceipt'");
    pendingReceiptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingReceipt();
      }
    });
    view = finder.findRequiredView(source, R.id.pending_comment_layout, "method 'onPendingComment'");
    pendingCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingComment();
      }
    });
    view = finder.findRequiredView(source, R.id.pending_share_layout, "method 'onPendingShare'");
    pendingShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingShare();
      }
    });
    view = finder.findRequiredView(source, R.id.my_custom_layout, "method 'onMyCustom'");
    myCustomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCustom();
      }
    });
    view = finder.findRequiredView(source, R.id.my_single_layout, "method 'onMySingle'");
    mySingleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMySingle();
      }
    });
    view = finder.findRequiredView(source, R.id.my_bargain_layout, "method 'onMyBargain'");
    myBargainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyBargain();
      }
    });
    view = finder.findRequiredView(source, R.id.my_collection_layout, "method 'onMyCollection'");
    myCollectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCollection();
      }
    });
    view = finder.findRequiredView(source, R.id.my_coupon_layout, "method 'onMyCoupon'");
    myCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.my_address_layout, "method 'onMyAddress'");
    myAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.service_layout, "method 'onService'");
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_layout, "method 'onSetting'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
    // Bound like the rows above; once this returns every clickable view field is non-null, which
    // unbind relies on when it calls setOnClickListener without null checks.
    view = finder.findRequiredView(source, R.id.btn_take_cash, "method 'onTakeCash'");
    takeCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeCash();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the check and the clearing use one reference; a null target means
    // unbind already ran, so a second call throws rather than reaching view fields that are null
    // by then.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it from holding views of a torn-down layout; code in
    // MineFragment that reads these fields after unbind sees null.
    target.toolbar = null;
    target.toolBarTitle = null;
    target.scrollView = null;
    target.pendingPaymentNumber = null;
    target.pendingDeliveredNumber = null;
    target.pendingReceiptNumber = null;
    target.pendingCommentNumber = null;
    target.pendingShareNumber = null;
    target.avatarImage = null;
    target.userName = null;
    target.signature = null;
    target.totalBalance = null;

    // Each listener is removed before the view is dropped because the listener captures target, so
    // a view still referenced elsewhere would otherwise keep the fragment reachable and could call
    // its handlers after unbinding.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    pendingPaymentLayoutView.setOnClickListener(null);
    pendingPaymentLayoutView = null;
    pendingDeliveredLayoutView.setOnClickListener(null);
    pendingDeliveredLayoutView = null;
    pendingReceiptLayoutView.setOnClickListener(null);
    pendingReceiptLayoutView = null;
    pendingCommentLayoutView.setOnClickListener(null);
    pendingCommentLayoutView = null;
    pendingShareLayoutView.setOnClickListener(null);
    pendingShareLayoutView = null;
    myCustomLayoutView.setOnClickListener(null);
    myCustomLayoutView = null;
    mySingleLayoutView.setOnClickListener(null);
    mySingleLayoutView = null;
    myBargainLayoutView.setOnClickListener(null);
    myBargainLayoutView = null;
    myCollectionLayoutView.setOnClickListener(null);
    myCollectionLayoutView = null;
    myCouponLayoutView.setOnClickListener(null);
    myCouponLayoutView = null;
    myAddressLayoutView.setOnClickListener(null);
    myAddressLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    takeCashView.setOnClickListener(null);
    takeCashView = null;

    // Cleared last so the guard at the top trips on any later call.
    this.target = null;
  }
}
