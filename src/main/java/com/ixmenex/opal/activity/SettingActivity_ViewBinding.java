/*
 * Connects SettingActivity to its layout. The constructor finds each required view, stores three
 * rows and main_layout in the activity's fields, and gives each clickable row a debouncing
 * listener that calls the matching activity method. Each view given a listener is also kept in a
 * private field so unbind can detach it. unbind clears the activity fields, then the listeners,
 * then the target, and throws if called a second time.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these eleven fields holds one view that got a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131231833;

  private View view2131231640;

  private View view2131230885;

  private View view2131230827;

  private View view2131231951;

  private View view2131231603;

  private View view2131230883;

  private View view2131231705;

  private View view2131231181;

  private View view2131231542;

  private View view2131231734;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For the three rows that are both fields and click targets, the view is found once and cast
    // with castView, which throws on a type mismatch. It is then stored and given its listener.
    view = finder.findRequiredView(source, R.id.switch_entrance_layout, "field 'switchEntranceLayout' and method 'onSwitchEntrance'");
    target.switchEntranceLayout = finder.castView(view, R.id.switch_entrance_layout, "field 'switchEntranceLayout'", RelativeLayout.class);
    view2131231833 = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one it has handled, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchEntrance();
      }
    });
    view = finder.findRequiredView(source, R.id.replace_binder_layout, "field 'replaceBinderLayout' and method 'onReplaceBinder'");
    target.replaceBinderLayout = finder.castView(view, R.id.replace_binder_layout, "field 'replaceBinderLayout'", RelativeLayout.class);
    view2131231640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceBinder();
      }
    });
    view = finder.findRequiredView(source, R.id.bind_wechat_layout, "field 'bandWechatLayout' and method 'onBindWechat'");
    target.bandWechatLayout = finder.castView(view, R.id.bind_wechat_layout, "field 'bandWechatLayout'", RelativeLayout.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindWechat();
      }
    });
    // main_layout is stored with no listener because SettingActivity uses it only as the popup
    // anchor.
    target.mView = finder.findRequiredView(source, R.id.main_layout, "field 'mView'");
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    // The remaining rows are click-only: each gets a listener and a tracked view but no activity
    // field.
    view = finder.findRequiredView(source, R.id.user_info_layout, "method 'onUserInfo'");
    view2131231951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.real_name_layout, "method 'onRealName'");
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealName();
      }
    });
    view = finder.findRequiredView(source, R.id.bind_card_layout, "method 'onBindCard'");
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindCard();
      }
    });
    // These two rows reach onSetPassword and onFindPassword, which may show the real-name popup
    // instead of opening a screen.
    view = finder.findRequiredView(source, R.id.set_password_layout, "method 'onSetPassword'");
    view2131231705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.find_password_layout, "method 'onFindPassword'");
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_policy_layout, "method 'onPrivacyPolicy'");
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicy();
      }
    });
    // sign_out calls onSignOut, which clears the token and resets the task to the login screen.
    view = finder.findRequiredView(source, R.id.sign_out, "method 'onSignOut'");
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOut();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity holds no references to the bound views.
    target.switchEntranceLayout = null;
    target.replaceBinderLayout = null;
    target.bandWechatLayout = null;
    target.mView = null;

    // Removing each listener also drops the reference it captured to the target.
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231640.setOnClickListener(null);
    view2131231640 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231951.setOnClickListener(null);
    view2131231951 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131231705.setOnClickListener(null);
    view2131231705 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;

    this.target = null;
  }
}
