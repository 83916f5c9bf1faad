package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.QueryBalanceResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class QueryBalanceCallBack extends Callback<QueryBalanceResponseData> {

    @Override
    public QueryBalanceResponseData parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once, so the string serves both the log and Gson.
        String str = response.body().string();
        Log.e("QueryBalanceResponseDat", str);
        QueryBalanceResponseData responseData = new Gson().fromJson(str, QueryBalanceResponseData.class);
        return responseData;
    }
}
