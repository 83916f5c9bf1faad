/*
 * Turns the bargain product page reply into BargainDetailResponseData, reading the body once as
 * text so the same string is both logged and parsed.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.BargainDetailResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class BargainDetailCallBack extends Callback<BargainDetailResponseData> {

    @Override
    public BargainDetailResponseData parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        Log.e("BargainDetailResponse", str);
        // Malformed JSON throws an unchecked exception here.
        BargainDetailResponseData responseData = new Gson().fromJson(str, BargainDetailResponseData.class);
        return responseData;
    }
}
