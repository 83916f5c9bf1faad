/*
 * Connects BindPhoneActivity's view fields and click handlers to its layout. The constructor looks
 * up each id in source and assigns the target's fields. It routes clicks on the code button,
 * submit button and back image to onGetVerification, onLoginSubmit and onReturn. unbind reverses
 * all of this and may run only once.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * The three clicked views are kept so unbind can remove their listeners after it clears the
     * target's fields.
     */
    private View view2131231341;

    private View view2131231343;

    private View view2131230827;

    public BindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the layout lacks the id or the
        // view has the wrong type.
        target.mPhoneEdit = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhoneEdit'", EditText.class);
        target.mVerificationEdit = finder.findRequiredViewAsType(source, R.id.login_verification, "field 'mVerificationEdit'", EditText.class);
        view = finder.findRequiredView(source, R.id.login_get_verification, "field 'mGetVerification' and method 'onGetVerification'");
        target.mGetVerification = finder.castView(view, R.id.login_get_verification, "field 'mGetVerification'", TextView.class);
        view2131231341 = view;
        // Clicks go through ButterKnife's debouncing listener, which ignores a second click
        // delivered in the same main-loop pass, so a quick double tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetVerification();
            }
        });
        view = finder.findRequiredView(source, R.id.login_submit, "field 'mLoginButton' and method 'onLoginSubmit'");
        target.mLoginButton = finder.castView(view, R.id.login_submit, "field 'mLoginButton'", ImageButton.class);
        view2131231343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginSubmit();
            }
        });
        target.mView = finder.findRequiredView(source, R.id.login_view, "field 'mView'");
        target.referrerLayout = finder.findRequiredViewAsType(source, R.id.referrer_layout, "field 'referrerLayout'", FrameLayout.class);
        target.referrerEdit = finder.findRequiredViewAsType(source, R.id.referrer_edit, "field 'referrerEdit'", EditText.class);
        // The back image gets only a click handler; no target field holds it.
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
        // A second call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhoneEdit = null;
        target.mVerificationEdit = null;
        target.mGetVerification = null;
        target.mLoginButton = null;
        target.mView = null;
        target.referrerLayout = null;
        target.referrerEdit = null;

        // Removing the listeners stops these views from reaching the activity through their click
        // handlers.
        view2131231341.setOnClickListener(null);
        view2131231341 = null;
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;

        this.target = null;
    }
}
