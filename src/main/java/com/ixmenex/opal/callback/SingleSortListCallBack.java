/*
 * Converts a response body into SingleSortListResponseData through Gson, logging the raw text
 * first; the abstract class leaves the success and failure handlers to subclasses.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.SingleSortListResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SingleSortListCallBack extends Callback<SingleSortListResponseData>{

    @Override
    public SingleSortListResponseData parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        Log.e("SingleSortListResponse", str);
        // A malformed body makes fromJson throw instead of returning.
        SingleSortListResponseData responseData = new Gson().fromJson(str, SingleSortListResponseData.class);
        return responseData;
    }
}
