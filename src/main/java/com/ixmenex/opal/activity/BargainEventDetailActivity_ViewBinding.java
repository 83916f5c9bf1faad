/*
 * Wires a bargain-event detail activity to its layout. Sixteen activity fields receive views found
 * by id, and two views get click listeners. One is the invite button, which is also stored as
 * bargainButton; the other is the back image, which is kept only here. unbind nulls all 16 fields,
 * detaches both listeners and clears the activity reference, so calling it twice throws.
 */
package com.ixmenex.opal.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class BargainEventDetailActivity_ViewBinding<T extends BargainEventDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the invite button's listener; the same instance is also exposed as
   * target.bargainButton.
   */
  private View inviteFriendsHelpBargainView;

  private View backImageView;

  public BargainEventDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mFriendHelpRecycle = finder.findRequiredViewAsType(source, R.id.friend_help_recycle, "field 'mFriendHelpRecycle'", RecyclerView.class);
    // mView is bound without a type check, so whatever view carries the bargain_event_detail id is
    // accepted.
    target.mView = finder.findRequiredView(source, R.id.bargain_event_detail, "field 'mView'");
    target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // The progress bar, the two money labels and their frame, and the hour, minute and second
    // labels are display-only; no behaviour is attached to them here.
    target.pbRatio = finder.findRequiredViewAsType(source, R.id.pb_ratio, "field 'pbRatio'", ProgressBar.class);
    target.tvMoneyLeft = finder.findRequiredViewAsType(source, R.id.tv_money_left, "field 'tvMoneyLeft'", TextView.class);
    target.tvMoneyRight = finder.findRequiredViewAsType(source, R.id.tv_money_right, "field 'tvMoneyRight'", TextView.class);
    target.fl_money = finder.findRequiredViewAsType(source, R.id.fl_money, "field 'fl_money'", FrameLayout.class);
    target.timeHour = finder.findRequiredViewAsType(source, R.id.time_hour, "field 'timeHour'", TextView.class);
    target.timeMin = finder.findRequiredViewAsType(source, R.id.time_min, "field 'timeMin'", TextView.class);
    target.timeSecond = finder.findRequiredViewAsType(source, R.id.time_second, "field 'timeSecond'", TextView.class);
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.bargainTitle = finder.findRequiredViewAsType(source, R.id.bargain_title, "field 'bargainTitle'", TextView.class);
    target.timeLayout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.bargainTip = finder.findRequiredViewAsType(source, R.id.bargain_tip, "field 'bargainTip'", TextView.class);
    // A single lookup serves both uses: castView requires the invite view to be a Button for the
    // field, and that same view receives the listener.
    view = finder.findRequiredView(source, R.id.invite_friends_help_bargain, "field 'bargainButton' and method 'onInviteFriendBargain'");
    target.bargainButton = finder.castView(view, R.id.invite_friends_help_bargain, "field 'bargainButton'", Button.class);
    inviteFriendsHelpBargainView = view;
    // The debouncing listener ignores a second tap delivered before the main thread has handled
    // the first, so a quick double tap calls onInviteFriendBargain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onInviteFriendBargain();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFriendHelpRecycle = null;
    target.mView = null;
    target.root = null;
    target.pbRatio = null;
    target.tvMoneyLeft = null;
    target.tvMoneyRight = null;
    target.fl_money = null;
    target.timeHour = null;
    target.timeMin = null;
    target.timeSecond = null;
    target.productImage = null;
    target.productName = null;
    target.bargainTitle = null;
    target.timeLayout = null;
    target.bargainTip = null;
    target.bargainButton = null;

    // The listeners are removed before this.target is cleared; each one holds the captured
    // activity, so skipping either would keep the activity reachable from its view.
    inviteFriendsHelpBargainView.setOnClickListener(null);
    inviteFriendsHelpBargainView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;

    this.target = null;
  }
}
