/*
 * Logs the response body and turns it into CouponListResponseData through Gson; subclasses
 * implement the result and error callbacks.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.CouponListResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UserListCouponCallBack extends Callback<CouponListResponseData> {

    @Override
    public CouponListResponseData parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        Log.e("UserListCouponResponse", str);
        // An empty body yields null from Gson, which is returned here without a check.
        CouponListResponseData responseData = new Gson().fromJson(str, CouponListResponseData.class);
        return responseData;
    }
}
