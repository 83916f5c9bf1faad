package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.WeChatPayResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class WeChatPayCallBack extends Callback<WeChatPayResponseData> {

    @Override
    public WeChatPayResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once, so the string serves both the log and Gson.
        String str = response.body().string();
        Log.e("WeChatPayResponseData", str);
        WeChatPayResponseData responseData = new Gson().fromJson(str, WeChatPayResponseData.class);
        return responseData;
    }
}
