/*
 * Lets the user pick a sex as one answer in a questionnaire. onCreate loads the saved answers, the
 * user's department and the product type, then posts both ids and fills a RecyclerView with one
 * row per returned entry. Tapping a row marks it selected and writes the question text and chosen
 * label into slot 1 of the saved answer list. It also saves the row position under sex, then opens
 * QuestionOneActivity. The answers are kept as JSON under questionAnswerData in the questionChoose
 * preferences, read once in initData and rewritten on each pick.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.SexChooseAdapter;
import com.ixmenex.opal.adapter.SexChooseData;
import com.ixmenex.opal.bean.GetSexResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.QuestionAnswerData;
import com.ixmenex.opal.callback.GetSexCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class SexChooseActivity extends BaseActivity {

    RecyclerView mSexChooseRecycle;
    RelativeLayout noDataLayout;

    private LoginResponseData loginResponseData;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * This is parsed once from preferences, then changed and written back by onCacheData, so it
     * must exist before any row is tapped.
     */
    private QuestionAnswerData questionAnswerData;
    private SexChooseAdapter mSexChooseAdapter;
    /**
     * The adapter shares this list in row order, and onCacheData reads the label at the tapped
     * position.
     */
    private List<SexChooseData> mData;
    private LoadingDialog loadingDialog;
    private String token;
    /**
     * initData replaces this with the localized sex question, which is stored as the question text
     * next to the answer.
     */
    private String question = "";
    private String answer;
    /**
     * This is 0 when the caller adds no extra, and is then sent as the string "0".
     */
    private int questionnaireProductTypeId;
    private int deptId;
    private String sexURL = "https://app.example/api/questionnaire/getSexByProductTypeId";
    /**
     * This is the request body, and both values go in as strings, so a type id of 3 is sent as the
     * JSON string "3", not a number.
     */
    private HashMap<String, String> sexMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex_choose);
        ButterKnife.bind(this);
        // initData must run before initView and the request, because it creates mData, the request
        // body and the loading dialog.
        initData();
        initView();
        onGetSexApi();
    }

    private void initData() {
        question = getString(R.string.sex_choose);
        mData = new ArrayList<>();
        sharedPreferences = getSharedPreferences("questionChoose", MODE_PRIVATE);
        // An answer object must already be saved under questionAnswerData, because Gson returns
        // null for the empty default and onCacheData reads its list.
        questionAnswerData = new Gson().fromJson(sharedPreferences.getString("questionAnswerData", ""), QuestionAnswerData.class);
        // The screen keeps one editor throughout, and onCacheData commits it.
        editor = sharedPreferences.edit();
        loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        deptId = loginResponseData.getData().getSysUserVO().getDeptId();
        questionnaireProductTypeId = getIntent().getIntExtra("questionnaireProductTypeId", 0);
        sexMap.put("questionnaireProductTypeId", String.valueOf(questionnaireProductTypeId));
        sexMap.put("deptId", String.valueOf(deptId));
        token = TokenUtil.stringToken(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mSexChooseAdapter = new SexChooseAdapter(mData, this);
        mSexChooseRecycle.setLayoutManager(new LinearLayoutManager(SexChooseActivity.this, LinearLayoutManager.VERTICAL, false));
        mSexChooseRecycle.setAdapter(mSexChooseAdapter);
        // A tap saves the choice before moving on, so QuestionOneActivity starts only after the
        // commit in onCacheData returns.
        mSexChooseAdapter.setOnItemListener(new SexChooseAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                onCacheData(position);
                Intent intent = new Intent(SexChooseActivity.this, QuestionOneActivity.class);
                startActivity(intent);
            }
        });
    }

    private void onGetSexApi() {
        OkHttpUtils.postString()
                .url(sexURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(sexMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new GetSexCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SexChooseActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetSexResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // An empty list shows the no-data layout instead of rows.
                            if (response.getData().getSexList().size() > 0) {
                                initAdapterView(response);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(SexChooseActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            // Clearing the task means back from login cannot return to this
                            // questionnaire.
                            startActivity(new Intent(SexChooseActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(SexChooseActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Each entry with sex 0 becomes the man label and any other value the woman label, each with
     * its image. Rows are appended to whatever mData already holds.
     */
    private void initAdapterView(GetSexResponseData response) {
        for (int i = 0; i < response.getData().getSexList().size(); i++) {
            if (response.getData().getSexList().get(i).getSex() == 0) {
                mData.add(new SexChooseData(response.getData().getSexList().get(i).getSexImg(), getString(R.string.sex_man)));
            } else {
                mData.add(new SexChooseData(response.getData().getSexList().get(i).getSexImg(), getString(R.string.sex_woman)));
            }
        }
        // This passes the same list the adapter was built with.
        mSexChooseAdapter.setData(mData);
    }

    public void onBack() {
        finish();
    }

    private void onCacheData(int position) {
        mSexChooseAdapter.setDefaultSelect(position);
        // The stored answer is the localized label, not the numeric sex value; the row position is
        // saved separately under the sex key.
        answer = mData.get(position).getText();
        List<QuestionAnswerData.QuestionListBean> questionListBeans = questionAnswerData.getQuestionList();
        // Slot 1 belongs to this question, and the list must already hold slot 0. A list of size 1
        // grows to 2 here, so get(1) is the new entry, while size 0 would grow only to 1 and
        // get(1) would throw. With two or more entries, slot 1 is overwritten, so picking again
        // replaces the earlier answer.
        if (questionListBeans.size() <= 1) {
            questionListBeans.add(new QuestionAnswerData.QuestionListBean());
        }
        questionListBeans.get(1).setQuestion(question);
        questionListBeans.get(1).setAnswer(answer);
        questionAnswerData.setQuestionList(questionListBeans);
        Log.e("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
        editor.putString("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
        editor.putInt("sex", position);
        // commit writes synchronously and returns only after both keys are stored.
        editor.commit();
    }
}
