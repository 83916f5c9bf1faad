package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.GetBannerResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class GetBannerCallBack extends Callback<GetBannerResponseData> {

    @Override
    public GetBannerResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once, so the string serves both the log and Gson.
        String str = response.body().string();
        Log.e("GetBannerResponseData", str);
        GetBannerResponseData responseData = new Gson().fromJson(str, GetBannerResponseData.class);
        return responseData;
    }
}
