/*
 * Reads and writes two values in private SharedPreferences. The login token is kept in file
 * tokenStorage under key token, and a privacy-consent boolean in file PrivacyGranted under key
 * isPrivacyGranted. Getters return a default when nothing was stored, and consent defaults to
 * false.
 */
package com.ixmenex.opal.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class TokenUtil {
    /**
     * 获取token
     */
    public static String stringToken(Activity activity) {
        String loginToken = activity
                .getSharedPreferences("tokenStorage", Context.MODE_PRIVATE)
                .getString("token", "");
        return loginToken;
    }

    /**
     * 清除数据
     */
    public static void clearToken(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("tokenStorage",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing overwrites the key with the same value stringToken returns when the key is
        // absent, so readers cannot tell a cleared token from one never saved.
        editor.putString("token", "");
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();
    }

    /**
     * 获取隐私授权信息
     */
    public static boolean getPrivacyGranted(Context context) {
        boolean isPrivacyGranted = context.getSharedPreferences("PrivacyGranted", Context.MODE_PRIVATE).getBoolean("isPrivacyGranted", false);
        return isPrivacyGranted;
    }

    /**
     * 设置隐私授权信息
     */
    public static void setPrivacyGranted(Context context, boolean isPrivacyGranted) {
        SharedPreferences preferences = context.getSharedPreferences("PrivacyGranted",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isPrivacyGranted", isPrivacyGranted);
        editor.commit();
    }
}
