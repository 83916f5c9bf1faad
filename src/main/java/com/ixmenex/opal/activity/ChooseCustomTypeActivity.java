/*
 * Lets the user pick a product type before a questionnaire. On creation it posts the department id
 * from UserUtil.brandDeptIdUtil and fills a two-column grid with the returned types. Tapping an
 * item highlights it and caches its name as the answer to the first question, along with its id.
 * Starting the survey saves both to the questionChoose preferences and opens SexChooseActivity
 * with the id. When the server returns exactly one type, that step runs automatically and this
 * screen finishes; when it returns none, an empty-state layout replaces the grid and the button.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.QuestionChooseAdapter;
import com.ixmenex.opal.bean.QuestionAnswerData;
import com.ixmenex.opal.bean.QuestionChooseData;
import com.ixmenex.opal.callback.QuestionChooseCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class ChooseCustomTypeActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate; mainLayout is made visible by every outcome of the
     * product-type request except the auth redirect and the single-type forward.
     */
    LinearLayout mainLayout;
    Button startSurveyButton;
    RecyclerView mHairStyleRecycle;
    RelativeLayout noDataLayout;

    /**
     * Holds the last successful response; it starts empty and is replaced in onResponse, and
     * onCacheData indexes into it by grid position.
     */
    private QuestionChooseData mData;
    private QuestionAnswerData questionAnswerData;
    private QuestionChooseAdapter mQuestionChooseAdapter;
    private String getProductTypeURL;
    private int deptId;
    private LoadingDialog loadingDialog;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String token;
    /**
     * Name of the chosen type; it stays null until an item is picked or the single-type path runs,
     * which is how onStartSurvey checks that a choice was made.
     */
    private String answer;
    private int questionnaireProductTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_custom_type);
        ButterKnife.bind(this);
        initData();
        initView();
        onGetProductType();
    }

    /***
     * 数据初始化
     */
    private void initData() {
        // An empty object is needed because initView hands it to the adapter before any network
        // data exists.
        mData = new QuestionChooseData();
        questionAnswerData = new QuestionAnswerData();
        sharedPreferences = getSharedPreferences("questionChoose", Context.MODE_PRIVATE);
        token = TokenUtil.stringToken(this);
        deptId = UserUtil.brandDeptIdUtil(this);
        editor = sharedPreferences.edit();
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 布局初始化
     */
    private void initView() {
        mQuestionChooseAdapter = new QuestionChooseAdapter(mData, this);
        //两列网格布局
        mHairStyleRecycle.setLayoutManager(new GridLayoutManager(this, 2));
        mHairStyleRecycle.setAdapter(mQuestionChooseAdapter);
        mQuestionChooseAdapter.setOnItemListener(new QuestionChooseAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                // Marks the item as selected in the adapter, then caches its data so a later Next
                // press saves this choice.
                mQuestionChooseAdapter.setDefaultSelect(position);
                onCacheData(position);
            }
        });
    }

    /**
     * 缓存数据
     */
    private void onCacheData(int position) {

        //缓存问卷回答数据
        questionnaireProductTypeId = mData.getData().get(position).getId();
        answer = mData.getData().get(position).getName();

        // A fresh list replaces any earlier answer, so only the latest pick is kept, as a single
        // entry at index 0.
        List<QuestionAnswerData.QuestionListBean> list = new ArrayList<>();
        if (list.size() <= 0) {
            list.add(new QuestionAnswerData.QuestionListBean());
        }
        list.get(0).setQuestion(getString(R.string.choose_custom_type));
        list.get(0).setAnswer(answer);
        questionAnswerData.setQuestionList(list);
        Log.e("questionnaireId", "" + questionnaireProductTypeId);
        Log.e("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
    }

    /**
     * 开始问卷调查Next
     */
    public void onStartSurvey() {
        // Without a pick there is nothing to save, so the user is asked to choose first.
        if (answer == null) {
            Toast.makeText(this, getString(R.string.please_choose_custom_type), Toast.LENGTH_SHORT).show();
        } else {
            // Saves the answer JSON and the id under fixed keys before opening the next screen;
            // commit writes synchronously, so the values are stored when SexChooseActivity starts.
            editor.putString("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
            editor.putInt("questionnaireProductTypeId", questionnaireProductTypeId);
            editor.commit();
            Intent intent = new Intent(this, SexChooseActivity.class);
            intent.putExtra("questionnaireProductTypeId", questionnaireProductTypeId);
            startActivity(intent);
        }
    }

    /**
     * 问卷选择类型产品
     */
    public void onGetProductType() {
        // deptId is sent in the query string, and the body is empty.
        getProductTypeURL = "https://backend.example/api/questionnaire/userFindProductType?deptId=" + deptId;
        OkHttpUtils.postString()
                .url(getProductTypeURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(10000)
                .execute(new QuestionChooseCallBack() {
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
                        Toast.makeText(ChooseCustomTypeActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        mainLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(QuestionChooseData response, int id) {
                        if (response.getCode() == 0) {
                            mData = response;
                            // With no types, the grid and the Next button are hidden and the
                            // empty-state layout is shown.
                            if (response.getData().size() == 0) {
                                mainLayout.setVisibility(View.VISIBLE);
                                mHairStyleRecycle.setVisibility(View.GONE);
                                startSurveyButton.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            } else if (response.getData().size() == 1) {
                                onCacheData(0);
                                editor.putString("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
                                editor.putInt("questionnaireProductTypeId",questionnaireProductTypeId);
                                editor.commit();
                                Intent intent = new Intent(ChooseCustomTypeActivity.this, SexChooseActivity.class);
                                intent.putExtra("questionnaireProductTypeId",questionnaireProductTypeId);
                                startActivity(intent);
                                finish();
                            } else {
                                // With several types, the adapter gets the same object held in
                                // mData, so grid positions match the indexes onCacheData reads.
                                mQuestionChooseAdapter.setData(mData);
                                mainLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (response.getCode() == 5002||response.getCode() == 403){
                            Toast.makeText(ChooseCustomTypeActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(ChooseCustomTypeActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(ChooseCustomTypeActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            mainLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 返回键
     */
    public void onReturn() {
        // Closes the screen without saving; preferences are written only by onStartSurvey or the
        // single-type path.
        finish();
    }
}
