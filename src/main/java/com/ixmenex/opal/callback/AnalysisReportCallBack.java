/*
 * Parses an analysis report reply: the whole body is read once as text, logged, and mapped by Gson
 * onto AnalysisReportResponseData, which goes to the subclass's response handler.
 */
package com.ixmenex.opal.callback;

import android.util.Log;

import com.ixmenex.opal.bean.AnalysisReportResponseData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class AnalysisReportCallBack extends Callback<AnalysisReportResponseData> {

    @Override
    public AnalysisReportResponseData parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        Log.e("AnalysisReportResponse", str);
        // An empty body makes Gson return null.
        AnalysisReportResponseData responseData = new Gson().fromJson(str, AnalysisReportResponseData.class);
        return responseData;
    }
}
