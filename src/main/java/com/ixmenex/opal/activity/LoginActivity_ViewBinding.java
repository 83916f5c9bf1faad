/*
 * Binds LoginActivity's phone and code inputs, verification and submit controls, referrer input,
 * privacy text and agreement checkbox, and routes debounced clicks to its five handlers. A view
 * that is both a field and a click source is looked up once and cast. Each click view is kept so
 * unbind can remove its listener. unbind is valid once and clears every field, every listener and
 * the target.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Click-source views are kept only for unbind; the scan_qr, wei_xin_sign and qq_sign views have
   * no activity field, so these fields are their only references here.
   */
  private View view2131231341;

  private View view2131231343;

  private View view2131231676;

  private View view2131231987;

  private View view2131231584;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated type, so
    // the login layout must contain all twelve ids.
    target.mPhoneEdit = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhoneEdit'", EditText.class);
    target.mVerificationEdit = finder.findRequiredViewAsType(source, R.id.login_verification, "field 'mVerificationEdit'", EditText.class);
    // The verification view is fetched once, cast to TextView for the field, and reused as the
    // click source.
    view = finder.findRequiredView(source, R.id.login_get_verification, "field 'mGetVerification' and method 'onGetVerification'");
    target.mGetVerification = finder.castView(view, R.id.login_get_verification, "field 'mGetVerification'", TextView.class);
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerification();
      }
    });
    view = finder.findRequiredView(source, R.id.login_submit, "field 'mLoginButton' and method 'onLoginSubmit'");
    // Submit is cast to ImageButton, so a layout with another view type here fails at bind time.
    target.mLoginButton = finder.castView(view, R.id.login_submit, "field 'mLoginButton'", ImageButton.class);
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSubmit();
      }
    });
    // mView is taken as a plain View with no cast.
    target.mView = finder.findRequiredView(source, R.id.login_view, "field 'mView'");
    target.referrerLayout = finder.findRequiredViewAsType(source, R.id.referrer_layout, "field 'referrerLayout'", FrameLayout.class);
    target.referrerEdit = finder.findRequiredViewAsType(source, R.id.referrer_edit, "field 'referrerEdit'", EditText.class);
    target.tv_privacy_policy = finder.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    target.cb_agreement = finder.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // From here on, views have click handlers only and no activity field.
    view = finder.findRequiredView(source, R.id.scan_qr, "method 'onScanQR'");
    view2131231676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQR();
      }
    });
    view = finder.findRequiredView(source, R.id.wei_xin_sign, "method 'onWeiXinLogin'");
    view2131231987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeiXinLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.qq_sign, "method 'onQQSign'");
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQSign();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEdit = null;
    target.mVerificationEdit = null;
    target.mGetVerification = null;
    target.mLoginButton = null;
    target.mView = null;
    target.referrerLayout = null;
    target.referrerEdit = null;
    target.tv_privacy_policy = null;
    target.cb_agreement = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners that capture target.
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131231987.setOnClickListener(null);
    view2131231987 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;

    this.target = null;
  }
}
