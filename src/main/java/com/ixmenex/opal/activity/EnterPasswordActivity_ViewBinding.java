/*
 * Wires EnterPasswordActivity's views: mWebView gets the web_view view, and a tap on back_image
 * calls onReturn; unbind undoes both.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class EnterPasswordActivity_ViewBinding<T extends EnterPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131230827;

  public EnterPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827 = view;
    // The debouncing listener drops a quick second tap, so a double tap does not run onReturn
    // twice.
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
    // A second unbind throws because the first one nulls target; removing the back view's listener
    // stops it from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
