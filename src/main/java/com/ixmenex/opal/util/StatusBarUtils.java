/*
 * Adjusts window and system bar flags so that content lies under the status bar or the navigation
 * bar is hidden. setPaddingSmart then moves a top bar down by the status bar's height. Most
 * methods OR new flags into the current ones, but hideBottomUIMenu replaces them, so it undoes
 * earlier calls.
 */
package com.ixmenex.opal.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏、深色图标、隐藏导航栏、为顶部栏留出状态栏高度
 */
public class StatusBarUtils {
    /**
     * Content draws under a fully transparent status bar.
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor has no effect while the translucent flag is set, so it is cleared
            // first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // ORing keeps flags set before, such as the light-status-bar flag.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // This flag is required for the window to draw the transparent color given next.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop only the translucent flag is available, which gives a tinted bar
            // rather than a clear one.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark status-bar icons for light title bars (Android 6.0 and later).
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORed in, so it can be called before or after setStatusBarFullTransparent without
            // losing either.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void hideBottomUIMenu(Activity activity) {
        // Assigns rather than ORs, so earlier layout and light-status flags are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static void immersive(Activity activity) {
        setStatusBarFullTransparent(activity);
    }

    /**
     * Grows the bar by the status-bar height and pads its content below the status bar.
     */
    public static void setPaddingSmart(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform has no such dimension, which makes the method change
        // nothing.
        int statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only fixed heights grow; MATCH_PARENT and WRAP_CONTENT are negative. For example, 144 px
        // plus a 72 px status bar gives 216 px.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
        }
        // Adds to the current padding, so calling this twice on one view offsets it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
