/*
 * Reads the HTTP response body as text, logs it at error level, and parses it with Gson into
 * HomeCountResponseData for subclasses to handle.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.HomeCountResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HomeCountCallBack extends Callback<HomeCountResponseData> {

    @Override
    public HomeCountResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // The body stream can be consumed once, so one string feeds both the log and the parser.
        String str = response.body().string();
        Log.e("HomeCountResponseData", str);
        return new Gson().fromJson(str, HomeCountResponseData.class);
    }
}
