/*
 * Shows one question of a questionnaire cached in the questionChoose preferences and records the
 * chosen option. onCreate binds the views, initData parses the questionnaire, answer list and
 * request payload from stored JSON, and initView renders the question at index location and
 * installs the option click handler. Each click writes the answer back to the preferences through
 * onCacheData, then opens QuestionThreeActivity or shows the commit popup.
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

public class QuestionTwoActivity extends BaseActivity {
    /**
     * Index into the title list for this screen; 1 selects the second question. Being static, it
     * is shared by every instance of this class.
     */
    private static int location = 1;
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_number)
    TextView questionNumber;
    @BindView(R.id.question_recycle)
    RecyclerView questionRecycler;
    @BindView(R.id.question_view)
    View mView;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private String questionData;
    private QuestionResponseData questionResponseData;
    private QuestionAnswerData questionAnswerData;
    private QuestionRequestData questionRequestData;
    private QuestionAdapter mQuestionAdapter;

    private int questionLength;

    private int questionnaireOptionId;
    private int questionnaireTitleId;

    private String question;
    private String answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_two);
        ButterKnife.bind(this);
        // initData must run first because initView reads questionResponseData to fill the views.
        initData();
        initView();
    }

    private void initData() {
        sharedPreferences = getSharedPreferences("questionChoose", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        questionData = sharedPreferences.getString("questionData", "");
        questionResponseData = new Gson().fromJson(questionData, QuestionResponseData.class);
        questionAnswerData=new Gson().fromJson(sharedPreferences.getString("questionAnswerData",""),QuestionAnswerData.class);
        questionRequestData=new Gson().fromJson(sharedPreferences.getString("questionRequestData",""),QuestionRequestData.class);
        Log.e("TAG",questionData);
    }

    private void initView() {
        questionLength = questionResponseData.getData().getTitleList().size();
        questionTitle.setText(questionResponseData.getData().getTitleList().get(location).getTitle());
        // One-based counter: with location 1 and five questions it reads 2/5.
        questionNumber.setText(location + 1 + "/" + questionLength);
        mQuestionAdapter = new QuestionAdapter(questionResponseData, this, location);
        // More than three options use a two-column grid, so four options make two rows of two;
        // three or fewer are stacked vertically.
        if (questionResponseData.getData().getTitleList().get(location).getOptionList().size() > 3) {
            questionRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            questionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        questionRecycler.setAdapter(mQuestionAdapter);

        mQuestionAdapter.setOnItemListener(new QuestionAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                mQuestionAdapter.setDefSelect(pos);
                // Caching happens before navigating, so the preferences already hold this answer
                // when the next screen opens and the popup gets the updated questionAnswerData.
                onCacheData(pos);
                // Moves on only while a question follows this one: with location 1 and three
                // questions, 3 > 2 opens the next screen; with two questions the commit popup
                // shows instead.
                if (questionLength - 1 > 0 && questionLength > location+1) {
                    Intent intent = new Intent(QuestionTwoActivity.this, QuestionThreeActivity.class);
                    startActivity(intent);
                } else {
                    QuestionCommitUtil.showPopupWindow(mView, QuestionTwoActivity.this, questionAnswerData);
                }
            }
        });
    }

    /**
     * Saves the chosen option twice: question text and option value go to the answer list at index
     * location+2, and option and title ids go to the relation list at index location; both objects
     * are then serialized back to the preferences.
     */
    private void onCacheData(int pos) {
        List<QuestionAnswerData.QuestionListBean> questionList = questionAnswerData.getQuestionList();
        // Adds one blank entry when the list has at most location+2 items, so with location 1 a
        // three-item list gains index 3; otherwise the existing entry is overwritten, so answering
        // again replaces rather than duplicates.
        if (questionList.size() <= location+2) {
            questionList.add(new QuestionAnswerData.QuestionListBean());
        }
        question = questionResponseData.getData().getTitleList().get(location).getTitle();
        answer = questionResponseData.getData().getTitleList().get(location).getOptionList().get(pos).getOptionValue();
        questionList.get(location+2).setQuestion(question);
        questionList.get(location+2).setAnswer(answer);
        questionAnswerData.setQuestionList(questionList);

        List<QuestionRequestData.RelationListBean> relationList = questionRequestData.getRelationList();
        // Same pattern here: with location 1 a one-item relation list gains index 1 to write into.
        if (relationList.size() <= location) {
            relationList.add(new QuestionRequestData.RelationListBean());
        }
        questionnaireOptionId = questionResponseData.getData().getTitleList().get(location).getOptionList().get(pos).getId();
        questionnaireTitleId = questionResponseData.getData().getTitleList().get(location).getId();
        relationList.get(location).setQuestionnaireOptionId(questionnaireOptionId);
        relationList.get(location).setQuestionnaireTitleId(questionnaireTitleId);
        questionRequestData.setRelationList(relationList);

        Log.e("questionRequestData", new Gson().toJson(questionRequestData, QuestionRequestData.class));
        editor.putString("questionRequestData", new Gson().toJson(questionRequestData, QuestionRequestData.class));

        Log.e("questionAnswerData",new Gson().toJson(questionAnswerData,QuestionAnswerData.class));
        editor.putString("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
        // commit writes both keys in a single synchronous write before returning.
        editor.commit();
    }

    @OnClick({R.id.back_image})

    public void onReturn() {
        finish();
    }
}
