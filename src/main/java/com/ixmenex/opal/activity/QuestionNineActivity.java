/*
 * Shows the final question of the stored questionnaire, records the chosen option, and always ends
 * with the commit popup. It reads the question set and the gathered answers from the
 * "questionChoose" preferences, as the earlier screens do. It then picks the last question's index
 * from the list length and renders that question. On each option click, onCacheData saves the
 * question/answer text and the title/option ids back to preferences, and the popup is then shown
 * with the answer data.
 */
package com.ixmenex.opal.activity;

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

public class QuestionNineActivity extends BaseActivity {
    TextView questionTitle;
    TextView questionNumber;
    RecyclerView questionRecycler;
    View mView;
    private QuestionAdapter mQuestionAdapter;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String questionData;
    private String answer;
    private String question;
    private int questionnaireTitleId;
    private int questionnaireOptionId;
    /**
     * Static, so an index chosen in initView stays in place for later instances in the same
     * process.
     */
    private static int location = 10;
    private QuestionResponseData questionResponseData;
    private int questionLength;
    private QuestionAnswerData questionAnswerData;
    private QuestionRequestData questionRequestData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_nine);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        sharedPreferences = getSharedPreferences("questionChoose", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        questionData = sharedPreferences.getString("questionData", "");
        Gson gson = new Gson();
        questionResponseData = gson.fromJson(questionData, QuestionResponseData.class);
        questionAnswerData = new Gson().fromJson(sharedPreferences.getString("questionAnswerData", ""), QuestionAnswerData.class);
        questionRequestData = new Gson().fromJson(sharedPreferences.getString("questionRequestData", ""), QuestionRequestData.class);
        Log.e("TAG", questionData);
    }

    private void initView() {
        questionLength = questionResponseData.getData().getTitleList().size();
        // Chooses the last question: 10 questions give index 9, and 11 give index 10. Any other
        // count leaves location unchanged, which is 10 unless an earlier instance changed it.
        switch (questionLength) {
            case 10:
                location = 9;
                break;
            case 11:
                location = 10;
                break;
        }
        questionTitle.setText(questionResponseData.getData().getTitleList().get(location).getTitle());
        // With 11 questions this reads "11/11"; with 10 it reads "10/10".
        questionNumber.setText(location + 1 + "/" + questionLength);
        mQuestionAdapter = new QuestionAdapter(questionResponseData, QuestionNineActivity.this, location);
        // More than three options use a two-column grid; otherwise the options are listed
        // vertically.
        if (questionResponseData.getData().getTitleList().get(location).getOptionList().size() > 3) {
            questionRecycler.setLayoutManager(new GridLayoutManager(QuestionNineActivity.this, 2));
        } else {
            questionRecycler.setLayoutManager(new LinearLayoutManager(QuestionNineActivity.this, LinearLayoutManager.VERTICAL, false));
        }
        questionRecycler.setAdapter(mQuestionAdapter);
        mQuestionAdapter.setOnItemListener(new QuestionAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int postion) {
                mQuestionAdapter.setDefSelect(postion);
                onCacheData(postion);
                // There is no later screen, so every selection saves its answer and then opens the
                // commit popup with the gathered answers.
                QuestionCommitUtil.showPopupWindow(mView, QuestionNineActivity.this, questionAnswerData);
            }
        });
    }

    /**
     * With location 10, the answer goes to slot 12 of the answer list and the ids go to slot 10 of
     * the relation list; with location 9 these are slots 11 and 9.
     */
    private void onCacheData(int postion) {
        List<QuestionAnswerData.QuestionListBean> questionList = questionAnswerData.getQuestionList();
        // Adds at most one empty entry, so the target slot exists only if the list already held
        // location + 2 items. Otherwise the existing slot is overwritten.
        if (questionList.size() <= location + 2) {
            questionList.add(new QuestionAnswerData.QuestionListBean());
        }
        question = questionResponseData.getData().getTitleList().get(location).getTitle();
        answer = questionResponseData.getData().getTitleList().get(location).getOptionList().get(postion).getOptionValue();
        questionList.get(location + 2).setQuestion(question);
        questionList.get(location + 2).setAnswer(answer);
        questionAnswerData.setQuestionList(questionList);
        Log.e("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
        List<QuestionRequestData.RelationListBean> relationList = questionRequestData.getRelationList();
        if (relationList.size() <= location) {
            relationList.add(new QuestionRequestData.RelationListBean());
        }
        questionnaireOptionId = questionResponseData.getData().getTitleList().get(location).getOptionList().get(postion).getId();
        questionnaireTitleId = questionResponseData.getData().getTitleList().get(location).getId();
        relationList.get(location).setQuestionnaireOptionId(questionnaireOptionId);
        relationList.get(location).setQuestionnaireTitleId(questionnaireTitleId);
        questionRequestData.setRelationList(relationList);
        Log.e("questionRequestData", new Gson().toJson(questionRequestData, QuestionRequestData.class));

        editor.putString("questionRequestData", new Gson().toJson(questionRequestData, QuestionRequestData.class));
        editor.putString("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
        // Saved synchronously, so the stored JSON matches questionAnswerData by the time the popup
        // is shown.
        editor.commit();
    }

    public void onReturn() {
        finish();
    }
}
