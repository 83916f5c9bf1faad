/*
 * Shows one question of a questionnaire that is stored as JSON in the "questionChoose"
 * preferences, records the choice, and advances. onCreate binds the views and then calls initData,
 * which parses the question set and the two answer objects kept in preferences. It then calls
 * initView, which shows the question and installs the option click handler. On a click,
 * onCacheData writes the question/answer text and the title/option ids back to preferences. The
 * handler then opens QuestionFiveActivity, or shows the commit popup when there is no later
 * question.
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

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.QuestionAdapter;
import com.ixmenex.opal.bean.QuestionAnswerData;
import com.ixmenex.opal.bean.QuestionRequestData;
import com.ixmenex.opal.bean.QuestionResponseData;
import com.ixmenex.opal.util.QuestionCommitUtil;
import com.google.gson.Gson;

import java.util.List;

public class QuestionFourActivity extends BaseActivity {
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
     * Zero-based index of the question shown on this screen, so the counter reads "4/N".
     */
    private static int location = 3;
    private QuestionResponseData questionResponseData;
    private int questionLength;
    private QuestionAnswerData questionAnswerData;
    private QuestionRequestData questionRequestData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_four);
        // Binding must come before initView, which writes to the bound text views and recycler.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * questionAnswerData and questionRequestData hold the answers gathered so far; this screen
     * adds its own entry and saves both back under the same keys.
     */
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
        questionTitle.setText(questionResponseData.getData().getTitleList().get(location).getTitle());
        // location + 1 is evaluated as a number before the string is joined, giving for example
        // "4/10" rather than "31/10".
        questionNumber.setText(location + 1 + "/" + questionLength);
        mQuestionAdapter = new QuestionAdapter(questionResponseData, QuestionFourActivity.this, location);
        // More than three options are shown in a two-column grid, three or fewer in a single
        // vertical list; for example, 4 options give a 2x2 grid and 3 options give one column.
        if (questionResponseData.getData().getTitleList().get(location).getOptionList().size() > 3) {
            questionRecycler.setLayoutManager(new GridLayoutManager(QuestionFourActivity.this, 2));
        } else {
            questionRecycler.setLayoutManager(new LinearLayoutManager(QuestionFourActivity.this, LinearLayoutManager.VERTICAL, false));
        }
        questionRecycler.setAdapter(mQuestionAdapter);
        mQuestionAdapter.setOnItemListener(new QuestionAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int postion) {
                mQuestionAdapter.setDefSelect(postion);
                onCacheData(postion);
                // A later question exists only if there are at least two and the count exceeds
                // location + 1. With 10 questions, 10 > 4 opens the next screen; with exactly 4, 4
                // > 4 fails and the commit popup appears instead.
                if (questionLength - 1 > 0 && questionLength > location + 1) {
                    Intent intent = new Intent(QuestionFourActivity.this, QuestionFiveActivity.class);
                    startActivity(intent);
                } else {
                    QuestionCommitUtil.showPopupWindow(mView, QuestionFourActivity.this, questionAnswerData);
                }
            }
        });
    }

    /**
     * Writes this question's answer to slot location + 2 of the answer list (slot 5 here) and its
     * ids to slot location of the relation list (slot 3). Both objects are then saved so the next
     * screen's initData reads them.
     */
    private void onCacheData(int postion) {
        List<QuestionAnswerData.QuestionListBean> questionList = questionAnswerData.getQuestionList();
        // At most one empty entry is added, so slot location + 2 exists only if the list already
        // held location + 2 entries. For example, size 5 grows to 6 and get(5) works. If the list
        // is larger, the existing slot is reused and a repeat answer overwrites it.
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
        // Same single-append rule for the relation list: size 3 grows to 4 so that get(3) works.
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
        // commit writes synchronously, so the saved JSON is already stored when the click handler
        // goes on to the next screen or the popup.
        editor.commit();
    }

    /**
     * Called from the back image listener that the view binding sets up.
     */
    public void onReturn() {
        finish();
    }
}
