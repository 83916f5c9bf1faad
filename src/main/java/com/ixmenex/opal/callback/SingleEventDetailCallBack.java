/*
 * Reads the whole response body, logs it under a fixed tag and maps it with Gson onto
 * SingleEventDetailResponseData; subclasses add the result handlers.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.SingleEventDetailResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SingleEventDetailCallBack extends Callback<SingleEventDetailResponseData> {

    @Override
    public SingleEventDetailResponseData parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        Log.e("SingleEventDetailRes", str);
        // An empty body makes Gson return null, which is handed on unchanged.
        SingleEventDetailResponseData responseData = new Gson().fromJson(str, SingleEventDetailResponseData.class);
        return responseData;
    }
}
