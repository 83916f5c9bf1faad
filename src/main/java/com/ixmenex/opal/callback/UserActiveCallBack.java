package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.UserActiveBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UserActiveCallBack extends Callback<UserActiveBean> {

    @Override
    public UserActiveBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once, so the string serves both the log and Gson.
        String str = response.body().string();
        Log.e("UserActiveBean", str);
        UserActiveBean responseData = new Gson().fromJson(str, UserActiveBean.class);
        return responseData;
    }
}
