/*
 * Splash timer that waits for the countdown and then opens one of three screens and closes the
 * splash. The choice depends only on the token and the system type fixed in the constructor.
 */
package com.ixmenex.opal.util;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.ManagementSystemActivity;

/**
 * Splash countdown. When it runs out it routes as LaunchActivity's skip button does.
 */
public class LaunchTimeCountUtil extends CountDownTimer {
    private Activity mActivity;
    private String mToken;
    private int mOpenSystemType;

    public LaunchTimeCountUtil(long millisInFuture, long countDownInterval,
                               Activity activity, String token, int openSystemType) {
        super(millisInFuture, countDownInterval);
        mActivity = activity;
        mToken = token;
        mOpenSystemType = openSystemType;
    }

    /**
     * Left empty, so nothing updates while the timer counts down.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Class<?> target;
        // An empty token means not signed in, so the login screen opens. The token must not be
        // null, or equals throws.
        if (mToken.equals("")) {
            target = LoginActivity.class;
        } else if (mOpenSystemType == 0) {
            target = MainActivity.class;
        } else {
            target = ManagementSystemActivity.class;
        }
        mActivity.startActivity(new Intent(mActivity, target));
        // Finishing after the start removes the splash from the back stack.
        mActivity.finish();
    }
}
