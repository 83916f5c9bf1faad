package com.ixmenex.opal;

import android.os.Looper;
import android.view.View;

import com.ixmenex.opal.activity.LaunchActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.util.TokenUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends ShopTest {
    /** J01: the first launch asks for consent; agreeing records it and, after the countdown, opens sign-in. */
    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View popup = window(R.id.right_text);
        assertTrue(texts(popup).contains(launch.getString(R.string.login_privacy_policy)));

        popup.findViewById(R.id.right_text).performClick();
        assertTrue(TokenUtil.getPrivacyGranted(launch));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
