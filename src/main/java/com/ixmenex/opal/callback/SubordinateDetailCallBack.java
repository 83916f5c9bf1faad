/*
 * Gives OkHttpUtils a parser for SubordinateDetailResponseData: the body text is logged and then
 * mapped by Gson, and handlers for the result are left to subclasses.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.SubordinateDetailResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SubordinateDetailCallBack extends Callback<SubordinateDetailResponseData> {
    @Override
    public SubordinateDetailResponseData parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        Log.e("SubordinateDetail", str);
        // Gson returns null for an empty body, and that null becomes the result.
        SubordinateDetailResponseData responseData = new Gson().fromJson(str,SubordinateDetailResponseData.class);
        return responseData;
    }
}
