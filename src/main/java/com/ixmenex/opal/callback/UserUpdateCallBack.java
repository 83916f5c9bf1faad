/*
 * Reads, logs and parses each response body into UserUpdateResponseData with a new Gson per call;
 * subclasses handle the outcome.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.UserUpdateResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UserUpdateCallBack extends Callback<UserUpdateResponseData>{

    @Override
    public UserUpdateResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // string() consumes the body, so it cannot be read a second time.
        String str = response.body().string();
        Log.e("UserUpdateResponseData", str);
        UserUpdateResponseData responseData = new Gson().fromJson(str, UserUpdateResponseData.class);
        return responseData;
    }
}
