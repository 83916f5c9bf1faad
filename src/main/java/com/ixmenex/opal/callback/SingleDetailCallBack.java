/*
 * Parses the response body as JSON into SingleDetailResponseData after logging it; subclasses
 * implement the remaining Callback handlers.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.SingleDetailResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SingleDetailCallBack extends Callback<SingleDetailResponseData> {

    @Override
    public SingleDetailResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // string() consumes the body, so str is the only copy available afterwards.
        String str = response.body().string();
        Log.e("SingleDetailResponse", str);
        SingleDetailResponseData responseData = new Gson().fromJson(str, SingleDetailResponseData.class);
        return responseData;
    }
}
