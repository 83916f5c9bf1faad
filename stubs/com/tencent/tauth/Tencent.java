// Stand-in for com.tencent.tauth.Tencent (QQ login). There is no QQ service here: login answers as an unreachable
// service would, with onError, and no auth screen is opened, so there is never a result to deliver.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) { return new Tencent(); }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ login service unreachable", null));
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) { return false; }

    public void setOpenId(String openId) {}

    public void setAccessToken(String token, String expiresIn) {}

    public QQToken getQQToken() { return token; }
}
