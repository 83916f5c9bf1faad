package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.FriendApplicationResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class FriendApplicationCallBack extends Callback<FriendApplicationResponseData> {

    @Override
    public FriendApplicationResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once, so the string serves both the log and Gson.
        String str = response.body().string();
        Log.e("FriendApplicationRespon", str);
        FriendApplicationResponseData responseData = new Gson().fromJson(str, FriendApplicationResponseData.class);
        return responseData;
    }
}
