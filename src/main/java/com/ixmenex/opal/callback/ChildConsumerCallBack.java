package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.ChildConsumerResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ChildConsumerCallBack extends Callback<ChildConsumerResponseData> {

    @Override
    public ChildConsumerResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once, so the string serves both the log and Gson.
        String str = response.body().string();
        Log.e("ChildConsumerResponseDa", str);
        ChildConsumerResponseData responseData = new Gson().fromJson(str, ChildConsumerResponseData.class);
        return responseData;
    }
}
