/*
 * Shows the seventh question (title index 6) using only data from the "questionChoose"
 * preferences: the full reply under questionData, the answer record and the id-based request. A
 * tapped option is written into both records, which are committed back under the same keys. The
 * screen then opens QuestionEightActivity, or hands the answer record to QuestionCommitUtil's
 * popup when index 6 is the last title. Unlike QuestionOneActivity it makes no network call, so
 * the stored reply must already exist.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.QuestionAdapter;
import com.ixmenex.opal.bean.QuestionAnswerData;
import com.ixmenex.opal.bean.QuestionRequestData;
import com.ixmenex.opal.bean.QuestionResponseData;
import com.ixmenex.opal.util.QuestionCommitUtil;
import com.google.gson.Gson;

import java.util.List;

public class QuestionSevenActivity extends BaseActivity {

    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_number)
    TextView questionNumber;
    @BindView(R.id.question_recycle)
    RecyclerView questionRecycler;
    @BindView(R.id.question_view)
    View mView;
    private QuestionResponseData questionResponseData;
    private QuestionAdapter mQuestionAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Fixed title index for this screen. The counter shows it one-based, so with 9 titles it reads
     * 7/9.
     */
    private static int location = 6;
    private int questionLength;
    //问题
    private String question;
    //答案
    private String answer;
    //题目id
    private int questionnaireTitleId;
    //答案id
    private int questionnaireOptionId;
    private QuestionRequestData questionRequestData;
    private QuestionAnswerData questionAnswerData;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String questionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_seven);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * All three keys are parsed here, and initView dereferences the reply at once, so questionData
     * must hold a reply with at least seven titles before this activity starts.
     */
    private void initData(){
        sharedPreferences = getSharedPreferences("questionChoose", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        questionData = sharedPreferences.getString("questionData", "");
        questionResponseData = new Gson().fromJson(questionData, QuestionResponseData.class);
        String answerData = sharedPreferences.getString("questionAnswerData", "");
        //本地数据库存储问答
        questionAnswerData = new Gson().fromJson(answerData, QuestionAnswerData.class);
        String questionRequest = sharedPreferences.getString("questionRequestData", "");
        questionRequestData = new Gson().fromJson(questionRequest, QuestionRequestData.class);
        Log.e("TAG", questionData);
    }

    private void initView(){
        questionLength = questionResponseData.getData().getTitleList().size();
        questionTitle.setText(questionResponseData.getData().getTitleList().get(location).getTitle());
        questionNumber.setText((location + 1) + "/" + questionLength);
        mQuestionAdapter = new QuestionAdapter(questionResponseData, this, location);
        // Same rule as the first screen: more than three options get a two-column grid, otherwise
        // one vertical column.
        if (questionResponseData.getData().getTitleList().get(location).getOptionList().size() > 3){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            questionRecycler.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false);
            questionRecycler.setLayoutManager(linearLayoutManager);
        }
        questionRecycler.setAdapter(mQuestionAdapter);
        mQuestionAdapter.setOnItemListener(new QuestionAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                mQuestionAdapter.setDefSelect(pos);
                // Committed before navigation so the next screen reads this answer from
                // preferences.
                onCacheData(pos);
                // With location 6 this reduces to at least eight titles: 8 or more open
                // QuestionEightActivity, and exactly 7 shows the commit popup.
                if (questionLength - 1 > 0 && questionLength > location + 1){
                    //下一页
                    Intent intent = new Intent(QuestionSevenActivity.this, QuestionEightActivity.class);
                    startActivity(intent);
                } else {
                    QuestionCommitUtil.showPopupWindow(mView, QuestionSevenActivity.this, questionAnswerData );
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
        // Answer text goes at location + 2, index 8. A stored list of size 8 gets one bean
        // appended; with 9 or more, slot 8 is overwritten on a re-tap.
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
        List<QuestionRequestData.RelationListBean> list = questionRequestData.getRelationList();
        if (list.size() <= location){
            list.add(new QuestionRequestData.RelationListBean());
        }
        //答案id
        questionnaireOptionId = questionResponseData.getData().getTitleList().get(location).getOptionList().get(pos).getId();
        //题目id
        questionnaireTitleId = questionResponseData.getData().getTitleList().get(location).getId();
        list.get(location).setQuestionnaireOptionId(questionnaireOptionId);
        list.get(location).setQuestionnaireTitleId(questionnaireTitleId);
        // The questionnaire id is left as stored by QuestionOneActivity.
        questionRequestData.setRelationList(list);
        String questionRequest = new Gson().toJson(questionRequestData, QuestionRequestData.class);
        Log.e("questionRequestData", questionRequest);
        //一步提交
        questionResponseJson = new Gson().toJson(questionRequestData, QuestionRequestData.class);
        editor.putString("questionRequestData", questionResponseJson);
        //本地数据库存储
        String answerData = new Gson().toJson(questionAnswerData, QuestionAnswerData.class);
        editor.putString("questionAnswerData", answerData);
        // questionData is not rewritten here; commit saves both updated keys synchronously before
        // the listener leaves the screen.
        editor.commit();
    }
}
