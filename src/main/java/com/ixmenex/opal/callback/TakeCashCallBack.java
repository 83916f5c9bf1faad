/*
 * Parses a TakeCashResponseData from the response body with Gson after logging the raw text;
 * subclasses supply what happens with the result.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.TakeCashResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class TakeCashCallBack extends Callback<TakeCashResponseData> {

    @Override
    public TakeCashResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // The body is consumed here, so str serves both the log and the parse.
        String str = response.body().string();
        Log.e("TakeCashResponseData", str);
        TakeCashResponseData responseData = new Gson().fromJson(str, TakeCashResponseData.class);
        return responseData;
    }
}
