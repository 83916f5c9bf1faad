/*
 * Finds the screen's views by id in the source and assigns them to the activity's fields.
 * Debounced click listeners forward to onGetVerification, onWeiXinLogin, bindWechat and onReturn.
 * Each clicked view is kept in a field so that unbind can remove its listener. The required
 * lookups fail when an id is absent from the layout.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class BindWeChatActivity_ViewBinding<T extends BindWeChatActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can detach the click listeners.
   */
  private View view2131231208;

  private View view2131231209;

  private View view2131230884;

  private View view2131230827;

  public BindWeChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wechatEdit = finder.findRequiredViewAsType(source, R.id.wechat, "field 'wechatEdit'", EditText.class);
    // The same view is both the getVerification field and a click target, so it is found once and
    // then cast.
    view = finder.findRequiredView(source, R.id.get_verification, "field 'getVerification' and method 'onGetVerification'");
    target.getVerification = finder.castView(view, R.id.get_verification, "field 'getVerification'", TextView.class);
    view2131231208 = view;
    // The debouncing listener keeps a rapid double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerification();
      }
    });
    target.mVerificationEdit = finder.findRequiredViewAsType(source, R.id.code_verification, "field 'mVerificationEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.get_wechat, "field 'getWechat' and method 'onWeiXinLogin'");
    target.getWechat = finder.castView(view, R.id.get_wechat, "field 'getWechat'", TextView.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeiXinLogin();
      }
    });
    // bind_wechat and back_image are looked up only for their click handlers; no activity field
    // receives them.
    view = finder.findRequiredView(source, R.id.bind_wechat, "method 'bindWechat'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWechat();
      }
    });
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
    // target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity fields and detaching the listeners leaves no references between the
    // views and this binding.
    target.wechatEdit = null;
    target.getVerification = null;
    target.mVerificationEdit = null;
    target.getWechat = null;

    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
