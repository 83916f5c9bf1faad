/*
 * Writes the current user's chat user name, nickname and avatar to a private SharedPreferences
 * file, one key each. A single eager instance exposes the user-name setter and a profile manager
 * for the other two. All writers share one preferences() lookup, so every value lands in the same
 * file.
 */
package com.ixmenex.opal.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmenex.opal.application.MyApplication;

/**
 * Keeps the signed-in user's chat identity (user name, nickname, avatar URL) for the customer
 * service chat, in SharedPreferences "chatUser".
 */
public class DemoHelper {
    /**
     * Created when the class loads. getInstance never returns null and needs no locking.
     */
    private static final DemoHelper instance = new DemoHelper();
    private final UserProfileManager userProfileManager = new UserProfileManager();

    public static DemoHelper getInstance() {
        return instance;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public void setCurrentUserName(String userName) {
        // apply writes to disk asynchronously, so a read right after this sees the new value in
        // memory even before the file is saved.
        preferences().edit().putString("userName", userName).apply();
    }

    /**
     * The file is looked up on each call through MyApplication.getInstance(), so no write may
     * happen before the application object exists.
     */
    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("chatUser", Context.MODE_PRIVATE);
    }

    public static class UserProfileManager {
        public void updateCurrentUserNickName(String nickName) {
            preferences().edit().putString("nickName", nickName).apply();
        }

        public void setCurrentUserAvatar(String avatar) {
            preferences().edit().putString("avatar", avatar).apply();
        }
    }
}
