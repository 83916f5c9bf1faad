/*
 * Deserialises the response body into WXPayUnifiedorderData with Gson after logging it; subclasses
 * decide what to do with the parsed order data.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.WXPayUnifiedorderData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class WXPayUnifiedOrderCallBack extends Callback<WXPayUnifiedorderData> {

    @Override
    public WXPayUnifiedorderData parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        // Log entries from this parser appear under the OrderDetailsResponse tag.
        Log.e("OrderDetailsResponse", str);
        WXPayUnifiedorderData responseData = new Gson().fromJson(str, WXPayUnifiedorderData.class);
        return responseData;
    }
}
