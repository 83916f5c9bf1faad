/*
 * Shows the first questionnaire question. It posts the stored product type and sex to the
 * questionnaire endpoint, then draws the title at index location from the reply. When an option is
 * tapped, onCacheData writes the answer text into the stored answer record and builds an id-based
 * request. It commits both, plus the whole reply, to the "questionChoose" preferences. The screen
 * then opens QuestionTwoActivity, or shows QuestionCommitUtil's popup if no title follows.
 * QuestionSevenActivity reads those keys back instead of fetching again.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.QuestionAdapter;
import com.ixmenex.opal.bean.QuestionAnswerData;
import com.ixmenex.opal.bean.QuestionRequestData;
import com.ixmenex.opal.bean.QuestionResponseData;
import com.ixmenex.opal.callback.QuestionCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.QuestionCommitUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class QuestionOneActivity extends BaseActivity {

    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_number)
    TextView questionNumber;
    @BindView(R.id.question_recycle)
    RecyclerView questionRecycler;
    @BindView(R.id.question_view)
    View mView;
    private int questionnaireProductTypeId;
    private int sex;
    private String question;
    private String answer;
    private int questionnaireOptionId;
    private int questionLength;
    private QuestionResponseData questionResponseData;
    private QuestionAdapter questionAdapter;
    /**
     * Request body for onGetQuestion. Gson turns it into a JSON object holding
     * questionnaireProductTypeId and sex, each 0 when missing from preferences.
     */
    private HashMap map = new HashMap();
    //初始请求地址
    private String onGetQuestionURL = "https://service.example/api/questionnaire/userGetQuestionnaire";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences tokenSharedPreferences;
    //问卷回答类
    private QuestionRequestData questionRequestData;
    private int questionnaireTitleId;
    private int questionnaireId;
    //本地回答问卷类
    private QuestionAnswerData questionAnswerData;
    private String token;
    /**
     * Index of this screen's title, never reassigned here. Being static it is shared by every
     * instance, and it also indexes the answer record and request lists.
     */
    private static int location = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_one);
        ButterKnife.bind(this);
        // initData must run before initView, because initView attaches the adapter that initData
        // creates. onGetQuestion runs last because its reply fills the bound views.
        initData();
        initView();
        onGetQuestion();
    }

    /**
     * onCacheData calls methods on questionAnswerData directly, so the questionAnswerData key must
     * already hold a JSON object when an option is tapped.
     */
    private void initData(){
        sharedPreferences = getSharedPreferences("questionChoose", MODE_PRIVATE);
        tokenSharedPreferences = getSharedPreferences("tokenStorage", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        questionnaireProductTypeId = sharedPreferences.getInt("questionnaireProductTypeId", 0);
        sex = sharedPreferences.getInt("sex", 0);
        token = tokenSharedPreferences.getString("token", "");
        String answerData = sharedPreferences.getString("questionAnswerData", "");
        questionAnswerData = new Gson().fromJson(answerData, QuestionAnswerData.class);
        map.put("questionnaireProductTypeId", questionnaireProductTypeId);
        map.put("sex", sex);
        questionResponseData = new QuestionResponseData();
        questionRequestData = new QuestionRequestData();
        questionAdapter = new QuestionAdapter(questionResponseData, this, location);

    }

    private void initAdapterView(QuestionResponseData questionResponseData){
        questionLength = questionResponseData.getData().getTitleList().size();
        questionTitle.setText(questionResponseData.getData().getTitleList().get(location).getTitle());
        // One-based counter: location 0 with 5 titles shows 1/5.
        questionNumber.setText((location + 1) + "/" + questionLength);
        questionAdapter.setData(questionResponseData);
        // More than three options get a two-column grid, so 4 options lay out 2x2 while 3 stack in
        // one vertical column. This replaces the provisional grid set in initView.
        if (questionResponseData.getData().getTitleList().get(location).getOptionList().size() > 3){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            questionRecycler.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false);
            questionRecycler.setLayoutManager(linearLayoutManager);
        }
    }

    private void initView(){

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        questionRecycler.setLayoutManager(gridLayoutManager);
        questionRecycler.setAdapter(questionAdapter);
        questionAdapter.setOnItemListener(new QuestionAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                //跟新数据
                questionAdapter.setDefSelect(pos);
                // Caching commits before navigation or the popup, so the next screen or
                // QuestionCommitUtil sees this answer.
                onCacheData(pos);
                // With location 0 both tests reduce to at least two titles: 5 titles open
                // QuestionTwoActivity, while a single title shows the commit popup. questionLength
                // stays 0 until a reply arrives.
                if (questionLength - 1 > 0 && questionLength > location + 1){
                    Intent intent = new Intent(QuestionOneActivity.this, QuestionTwoActivity.class);
                    startActivity(intent);
                } else {
                    QuestionCommitUtil.showPopupWindow(mView, QuestionOneActivity.this, questionAnswerData);
                }
            }
        });
    }

    /**
     * POSTs map as JSON with the stored token and ApiUtil's language as headers and a 10 second
     * connect timeout. The callback receives the reply typed as QuestionResponseData.
     */
    public void onGetQuestion(){
        OkHttpUtils
                .postString()
                .url(onGetQuestionURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(10 * 1000)
                .execute(new QuestionCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onGetQuestion", "request failed", e);
                        Toast.makeText(QuestionOneActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(QuestionResponseData response, int id) {
                        // Only code 0 with non-null data keeps and draws the reply. Code 0 without
                        // data shows no_data, and any other code toasts the server's msg.
                        if (response.getCode() == 0){
                            if (response.getData() != null){
                                questionResponseData = response;
                                initAdapterView(questionResponseData);
                            } else {
                                Toast.makeText(QuestionOneActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(QuestionOneActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.back_image})
    public void onReturn(){
        this.finish();
    }

    //缓存数据
    private void onCacheData(int pos) {
        String questionResponseJson;
        //绑定本地数据
        List<QuestionAnswerData.QuestionListBean> QuestionListBeanlist = questionAnswerData.getQuestionList();
        // Answer text sits at location + 2, after two leading entries in the stored list. With a
        // list of size 2, one bean is appended so index 2 exists. On a re-tap the size is 3,
        // nothing is appended and slot 2 is overwritten.
        if (QuestionListBeanlist.size() <= location + 2){
            QuestionListBeanlist.add(new QuestionAnswerData.QuestionListBean());
        }
        question = questionResponseData.getData().getTitleList().get(location).getTitle();
        answer = questionResponseData.getData().getTitleList().get(location).getOptionList().get(pos).getOptionValue();
        QuestionListBeanlist.get(location + 2).setQuestion(question);
        QuestionListBeanlist.get(location + 2).setAnswer(answer);
        //重新存入本地数据库
        questionAnswerData.setQuestionList(QuestionListBeanlist);
        String questionAnswer = new Gson().toJson(questionAnswerData, QuestionAnswerData.class);
        Log.e("questionAnswerData", questionAnswer);
        //回答问题，返回后台值
        List<QuestionRequestData.RelationListBean> list = new ArrayList<>();
        // QuestionSevenActivity never sets the questionnaire id and relies on the value stored
        // here.
        questionnaireId = questionResponseData.getData().getId();
        if (list.size() <= location){
            list.add(new QuestionRequestData.RelationListBean());
        }
        questionnaireOptionId = questionResponseData.getData().getTitleList().get(location).getOptionList().get(pos).getId();
        questionnaireTitleId = questionResponseData.getData().getTitleList().get(location).getId();
        list.get(location).setQuestionnaireOptionId(questionnaireOptionId);
        list.get(location).setQuestionnaireTitleId(questionnaireTitleId);
        questionRequestData.setRelationList(list);
        questionRequestData.setQuestionnaireId(questionnaireId);
        String questionRequest = new Gson().toJson(questionRequestData, QuestionRequestData.class);
        Log.e("questionRequestData", questionRequest);
        //一步提交
        questionResponseJson = new Gson().toJson(questionRequestData, QuestionRequestData.class);
        editor.putString("questionRequestData", questionResponseJson);
        //本地数据库存储
        String answerData = new Gson().toJson(questionAnswerData, QuestionAnswerData.class);
        editor.putString("questionAnswerData", answerData);
        //所有数据存储
        String questionData = new Gson().toJson(questionResponseData, QuestionResponseData.class);
        editor.putString("questionData", questionData);
        // commit writes synchronously, so the values are saved before the click listener starts
        // the next activity.
        editor.commit();
    }
}
