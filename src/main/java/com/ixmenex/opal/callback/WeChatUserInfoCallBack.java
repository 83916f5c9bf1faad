/*
 * Parses the response body into a WeChatUserInfo with Gson, logging the raw text first; subclasses
 * receive the parsed user info.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.WeChatUserInfo;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class WeChatUserInfoCallBack extends Callback<WeChatUserInfo> {
    @Override
    public WeChatUserInfo parseNetworkResponse(Response response, int id) throws IOException {
        // The body is consumed here, so str is its only copy.
        String str = response.body().string();
        Log.e("WeChatUserInfo", str);
        WeChatUserInfo weChatUserInfo = new Gson().fromJson(str, WeChatUserInfo.class);
        return weChatUserInfo;
    }
}
