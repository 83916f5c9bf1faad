/*
 * Robolectric tests cover the launch screen: the consent popup on a first launch, closing that
 * popup without a choice, and where a signed-in launch goes. Time is advanced on the main looper
 * with idleFor, so the popup's delay and the countdown pass without real waiting. launchTarget()
 * builds a fresh launch screen and reports which activity it started.
 */
package com.ixmenex.opal;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.ixmenex.opal.activity.LaunchActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.ManagementSystemActivity;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.util.TokenUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends ShopTest {
    /** The first launch asks for consent; agreeing records it and, after the countdown, opens sign-in. */
    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 600 ms lets the delayed consent popup appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View popup = window(R.id.right_text);
        assertTrue(texts(popup).contains(launch.getString(R.string.login_privacy_policy)));

        popup.findViewById(R.id.right_text).performClick();
        // Agreeing stores the consent flag, which TokenUtil reads back.
        assertTrue(TokenUtil.getPrivacyGranted(launch));
        // Three seconds covers the countdown, after which the sign-in screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    /** The consent popup closed with back, without a choice, leaves skip off: nothing opens without consent. */
    @Test
    public void consentPopupClosedWithoutChoiceKeepsSkipOff() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View popup = window(R.id.right_text);
        // A full back press is dispatched as a down event followed by an up event.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isAttachedToWindow());
        // Without consent the skip button stays disabled.
        assertFalse(launch.findViewById(R.id.skip).isEnabled());
    }

    /** A signed-in launch opens the mall for openSystemType 0 and the back office otherwise. */
    @Test
    public void signedInLaunchRoutesByOpenSystemType() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Consent is preset so that no popup holds up the signed-in launches.
        TokenUtil.setPrivacyGranted(app, true);
        signIn("13800000000");
        assertEquals(MainActivity.class.getName(), launchTarget());
        LoginResponseData brand = signIn("13800000001");
        brand.getData().setOpenSystemType(1);
        // The edited login answer overwrites the userInfo preference, and commit writes it before
        // the next launch reads it.
        app.getSharedPreferences("userInfo", 0).edit().putString("userInfo", new Gson().toJson(brand)).commit();
        assertEquals(ManagementSystemActivity.class.getName(), launchTarget());
    }

    /**
     * Builds a new launch screen, lets three seconds pass and returns the class of the activity it
     * started. If nothing was started, the null intent makes this throw.
     */
    private static String launchTarget() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(launch).getNextStartedActivity().getComponent().getClassName();
    }
}
