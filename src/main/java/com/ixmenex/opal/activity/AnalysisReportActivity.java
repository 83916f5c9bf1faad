/*
 * Shows the analysis report for the record id passed in the launching intent. Both recycler lists
 * start on one shared empty response object, and a single POST to the report endpoint later fills
 * them. The request sends the stored token and a language header, and it keeps a non-cancelable
 * loading dialog up while it runs. On code 0 the same response goes to both adapters. Codes 5002
 * and 403 send the user to LoginActivity in a fresh task, and any other code shows the server's
 * message.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.ConditioningIngredientsAdapter;
import com.ixmenex.opal.adapter.ReportQuestionAdapter;
import com.ixmenex.opal.bean.AnalysisReportResponseData;
import com.ixmenex.opal.callback.AnalysisReportCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 分析报告 of one customization record (extra "id"): the questionnaire answers and the formula's
 * conditioning ingredients.
 */
public class AnalysisReportActivity extends BaseActivity {

    private ReportQuestionAdapter reportQuestionAdapter;
    private ConditioningIngredientsAdapter conditioningIngredientsAdapter;
    private LoadingDialog loadingDialog;
    private String analysisReportURL = "https://api.service.example/api/questionnaire/getAnalysisReport";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_report);
        // The dialog can be dismissed neither by back nor by an outside touch, so the user cannot
        // act on the empty lists while the request is in flight.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        findViewById(R.id.back_image).setOnClickListener(v -> finish());
        // One empty response object backs both adapters, so the lists can be attached before any
        // data exists; onResponse later replaces it in both adapters with the same server object.
        AnalysisReportResponseData empty = new AnalysisReportResponseData();
        reportQuestionAdapter = new ReportQuestionAdapter(empty, this);
        conditioningIngredientsAdapter = new ConditioningIngredientsAdapter(empty, this);
        RecyclerView questionRecycler = findViewById(R.id.report_question_recycler);
        questionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questionRecycler.setAdapter(reportQuestionAdapter);
        RecyclerView ingredientsRecycler = findViewById(R.id.ingredients_recycler);
        ingredientsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ingredientsRecycler.setAdapter(conditioningIngredientsAdapter);
        // A missing "id" extra yields 0, and 0 is still sent to the server as the recordId.
        onAnalysisReport(getIntent().getIntExtra("id", 0));
    }

    private void onAnalysisReport(int recordId) {
        // Gson turns the raw map into a body such as {"recordId":7}.
        HashMap map = new HashMap();
        map.put("recordId", recordId);
        OkHttpUtils.postString().url(analysisReportURL).addHeader("token", TokenUtil.stringToken(this))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AnalysisReportCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog is shown in onBefore and dismissed in onAfter, so showing and
                        // hiding bracket the request through this callback's flow.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows only a toast, and both lists stay on the empty
                        // object.
                        Toast.makeText(AnalysisReportActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AnalysisReportResponseData response, int id) {
                        // Only code 0 counts as success, and only then do the adapters receive
                        // data.
                        if (response.getCode() == 0) {
                            reportQuestionAdapter.setData(response);
                            conditioningIngredientsAdapter.setData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(AnalysisReportActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AnalysisReportActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts login on an emptied back
                            // stack, so pressing back from login cannot return to this report.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's own message text, and the lists
                            // remain empty.
                            Toast.makeText(AnalysisReportActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
