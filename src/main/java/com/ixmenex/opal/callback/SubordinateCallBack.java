/*
 * Logs each response body and deserialises it with a fresh Gson instance into
 * SubordinateResponseData; subclasses handle the parsed result.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.SubordinateResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SubordinateCallBack extends Callback<SubordinateResponseData> {

    @Override
    public SubordinateResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // string() reads the stream once, so the body cannot be read again later.
        String str = response.body().string();
        Log.e("SubordinateResponseData", str);
        SubordinateResponseData responseData = new Gson().fromJson(str, SubordinateResponseData.class);
        return responseData;
    }
}
