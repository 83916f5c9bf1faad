/*
 * Maps each response body onto ThirdLoginResponseData with Gson and logs the raw JSON beforehand;
 * concrete subclasses receive the parsed object.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.ThirdLoginResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ThirdLoginCallBack extends Callback<ThirdLoginResponseData> {

    @Override
    public ThirdLoginResponseData parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        Log.e("ThirdLoginResponseData", str);
        // Malformed JSON makes fromJson throw rather than return a partial object.
        ThirdLoginResponseData responseData = new Gson().fromJson(str, ThirdLoginResponseData.class);
        return responseData;
    }
}
