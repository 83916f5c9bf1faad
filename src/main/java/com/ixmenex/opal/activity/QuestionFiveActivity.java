/*
 * Shows one fixed question of a questionnaire cached in preferences and records the option the
 * user picks. onCreate binds the views, then initData parses three JSON strings from the
 * questionChoose file: the question list, the answers so far and the request body so far. initView
 * then shows the title at index location with its options. A tap calls onCacheData, which puts the
 * question and answer text into the answer list and the title and option ids into the request
 * list, then commits both. After that the handler opens QuestionSixActivity or, after the last
 * question, shows the submit popup.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.QuestionAdapter;
import com.ixmenex.opal.bean.QuestionAnswerData;
import com.ixmenex.opal.bean.QuestionRequestData;
import com.ixmenex.opal.bean.QuestionResponseData;
import com.ixmenex.opal.util.QuestionCommitUtil;
import com.google.gson.Gson;

import java.util.List;

public class QuestionFiveActivity extends BaseActivity {

    TextView questionTitle;//问题标题
    TextView questionNumber;//问题编号
    RecyclerView questionRecycler;
    View mView;
    private QuestionAdapter mQuestionAdapter;
    /**
     * Zero-based index into the cached title list, so 4 is shown to the user as question 5. It is
     * static and nothing here reassigns it, so it fixes which question this screen handles.
     */
    private static int location = 4;
    private String questionData;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private QuestionResponseData questionResponseData;//解析后的本地存储数据
    private int questionLength;//题目数量

    private QuestionAnswerData questionAnswerData;
    private String question;
    private String answer;

    private QuestionRequestData questionRequestData;
    private int questionnaireOptionId;
    private int questionnaireTitleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_five);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * 加载本地数据，并解析
     */
    private void initData() {
        // The same file and keys are read and written by the other question screens, so this
        // screen starts from the answers the previous screen committed.
        sharedPreferences = getSharedPreferences("questionChoose", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        //问题列表缓存数据
        questionData = sharedPreferences.getString("questionData", "");
        questionResponseData = new Gson().fromJson(questionData, QuestionResponseData.class);
        //问题对应答案缓存数据
        String answerData = sharedPreferences.getString("questionAnswerData", "");
        questionAnswerData = new Gson().fromJson(answerData, QuestionAnswerData.class);
        //request缓存
        String requestData = sharedPreferences.getString("questionRequestData", "");
        questionRequestData = new Gson().fromJson(requestData, QuestionRequestData.class);

        Log.e("TAG", questionData);
    }

    /**
     * 填充问题数据
     */
    private void initView() {
        //问题列表长度
        questionLength=questionResponseData.getData().getTitleList().size();
        //问题标题
        questionTitle.setText(questionResponseData.getData().getTitleList().get(location).getTitle());
        //问题序号
        questionNumber.setText((location+1)+"/"+questionLength);
        //问题选项列表
        mQuestionAdapter = new QuestionAdapter(questionResponseData, this, location);

        // More than three options are laid out as a two-column grid, otherwise as one vertical
        // column; 6 options give three rows of two, while 3 options give three rows.
        if(questionResponseData.getData().getTitleList().get(location).getOptionList().size()>3){
            questionRecycler.setLayoutManager(new GridLayoutManager(this,2));
        }else {
            questionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        questionRecycler.setAdapter(mQuestionAdapter);

        //点击事件
        mQuestionAdapter.setOnItemListener(new QuestionAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                mQuestionAdapter.setDefSelect(position);
                // Caching comes before the next screen starts, so that screen's initData reads
                // preferences that already hold this answer.
                onCacheData(position);

                // Moves on while a question follows this one, else shows the submit popup. With 10
                // titles, 10 > 5 and QuestionSixActivity opens; with 5 titles, 5 > 5 fails and the
                // popup appears.
                if(questionLength-1>0&&questionLength>location+1){
                    Intent intent = new Intent(QuestionFiveActivity.this,QuestionSixActivity.class);
                    startActivity(intent);
                }else {
                    QuestionCommitUtil.showPopupWindow(mView,QuestionFiveActivity.this,questionAnswerData);//展示提交按钮
                }
            }
        });
    }

    /**
     * 缓存当前问题的选择数据
     */
    private void onCacheData(int position) {
        //问题对应答案缓存数据

        List<QuestionAnswerData.QuestionListBean> questionListBeans = questionAnswerData.getQuestionList();
        // Answers are stored at index location + 2, while request relations use location. At most
        // one empty bean is appended, so the list must already hold location + 2 entries. For
        // location 4, a list of 6 grows to 7 and index 6 is filled. A longer list keeps its size
        // and index 6 is overwritten, so tapping again replaces the earlier answer.
        if(questionListBeans.size()<=location+2){
            questionListBeans.add(new QuestionAnswerData.QuestionListBean());
        }
        question = questionResponseData.getData().getTitleList().get(location).getTitle();
        answer = questionResponseData.getData().getTitleList().get(location).getOptionList().get(position).getOptionValue();

        questionListBeans.get(location+2).setQuestion(question);
        questionListBeans.get(location+2).setAnswer(answer);
        questionAnswerData.setQuestionList(questionListBeans);

        Log.e("questionAnswerData",new Gson().toJson(questionAnswerData,QuestionAnswerData.class));


        //request缓存数据
        List<QuestionRequestData.RelationListBean> relationListBeans = questionRequestData.getRelationList();
        // Same rule at index location: a relation list of 4 gains a fifth entry that is then
        // filled, and a longer list has entry 4 replaced with the tapped title and option ids.
        if(relationListBeans.size()<=location){
            relationListBeans.add(new QuestionRequestData.RelationListBean());
        }
        questionnaireOptionId=questionResponseData.getData()
                .getTitleList()
                .get(location)
                .getOptionList()
                .get(position).getId();

        questionnaireTitleId=questionResponseData.getData()
                .getTitleList()
                .get(location)
                .getId();

        relationListBeans.get(location).setQuestionnaireOptionId(questionnaireOptionId);
        relationListBeans.get(location).setQuestionnaireTitleId(questionnaireTitleId);
        questionRequestData.setRelationList(relationListBeans);

        Log.e("questionRequestData",new Gson().toJson(questionRequestData,QuestionRequestData.class));

        editor.putString("questionRequestData",new Gson().toJson(questionRequestData,QuestionRequestData.class));
        editor.putString("questionAnswerData",new Gson().toJson(questionAnswerData,QuestionAnswerData.class));
        // commit writes synchronously, so both JSON strings are stored before the click handler
        // starts the next screen.
        editor.commit();
    }

    /**
     * Bound to the back image; finishing leaves any answers already committed in preferences.
     */
    public void onReturn() {
        finish();
    }
}
