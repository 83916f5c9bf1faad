/*
 * Shows the question at fixed index 2 of the title list kept in the "questionChoose" preferences,
 * and saves the answer the user taps. onCreate binds the views, initData parses the stored
 * question, answer and request JSON, and initView sets the title, the counter and the option list.
 * Each tap marks the option and runs onCacheData, which updates both answer structures and commits
 * them back to preferences. The tap then opens QuestionFourActivity, or shows the commit popup
 * when no later title exists.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class QuestionThreeActivity extends BaseActivity {

    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_number)
    TextView questionNumber;
    @BindView(R.id.question_recycle)
    RecyclerView questionRecycler;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String questionData;
    private QuestionResponseData questionResponseData;
    private QuestionAnswerData questionAnswerData;
    private QuestionRequestData questionRequestData;
    private QuestionAdapter mQuestionAdapter;
    /**
     * Index of this screen's title. The value 2 selects the third title and also positions the
     * entries written in onCacheData.
     */
    private static int location = 2;
    private int questionLength;
    private String question;
    private String answer;
    private int questionnaireOptionId;
    private int questionnaireTitleId;
    @BindView(R.id.question_view)
    View mView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_three);
        // Views must be bound before initView, because initView writes to them immediately.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Parses the stored question list, answers and request. These keys must already contain JSON,
     * because the results are dereferenced without checks.
     */
    private void initData() {
        sharedPreferences = getSharedPreferences("questionChoose", Context.MODE_PRIVATE);
        // The same editor serves every onCacheData call on this screen.
        editor = sharedPreferences.edit();
        questionData = sharedPreferences.getString("questionData", "");
        questionResponseData = new Gson().fromJson(questionData, QuestionResponseData.class);
        questionAnswerData = new Gson().fromJson(sharedPreferences.getString("questionAnswerData", ""), QuestionAnswerData.class);
        questionRequestData = new Gson().fromJson(sharedPreferences.getString("questionRequestData", ""), QuestionRequestData.class);
        Log.e("TAG", questionData);
    }

    private void initView() {

        questionLength = questionResponseData.getData().getTitleList().size();

        questionTitle.setText(questionResponseData.getData().getTitleList().get(location).getTitle());
        // The number is added before the string is built, so with 10 titles the counter reads
        // "3/10".
        questionNumber.setText(location + 1 + "/" + questionLength);
        mQuestionAdapter = new QuestionAdapter(questionResponseData, QuestionThreeActivity.this, location);
        // A list of more than three options is shown as a two-column grid, for example five
        // options in three rows. Otherwise the options form one vertical list.
        if (questionResponseData.getData().getTitleList().get(location).getOptionList().size() > 3) {
            questionRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            questionRecycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        }

        questionRecycler.setAdapter(mQuestionAdapter);
        mQuestionAdapter.setOnItemListener(new QuestionAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                mQuestionAdapter.setDefSelect(pos);
                // Saving before navigation lets the next screen or the popup read the new answer.
                onCacheData(pos);
                // With location 2, the next question opens only when there are at least 4 titles.
                // With exactly 3 titles the commit popup appears. The first test adds nothing
                // here, because it always holds when the second does.
                if (questionLength - 1 > 0 && questionLength > (location + 1)) {
                    Intent intent = new Intent(QuestionThreeActivity.this, QuestionFourActivity.class);
                    startActivity(intent);
                } else {
                    QuestionCommitUtil.showPopupWindow(mView, QuestionThreeActivity.this, questionAnswerData);
                }
            }
        });
    }

    /**
     * Records the option at pos in two lists. The readable title and option value go to the answer
     * list at index location + 2, which is 4. The title id and option id go to the relation list
     * at index location, which is 2.
     */
    private void onCacheData(int pos) {
        List<QuestionAnswerData.QuestionListBean> questionList = questionAnswerData.getQuestionList();
        // A single append at most, so the answer list must already have at least 4 entries for
        // index 4 to exist. A repeated answer overwrites the same entry.
        if (questionList.size() <= location + 2) {
            questionList.add(new QuestionAnswerData.QuestionListBean());
        }
        question = questionResponseData.getData().getTitleList().get(location).getTitle();
        answer = questionResponseData.getData().getTitleList().get(location).getOptionList().get(pos).getOptionValue();
        questionList.get(location + 2).setQuestion(question);
        questionList.get(location + 2).setAnswer(answer);
        questionAnswerData.setQuestionList(questionList);
        Log.e("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));

        List<QuestionRequestData.RelationListBean> relationList = questionRequestData.getRelationList();
        // The relation list likewise needs at least 2 entries before this one append makes index 2
        // valid.
        if (relationList.size() <= location) {
            relationList.add(new QuestionRequestData.RelationListBean());
        }
        questionnaireOptionId = questionResponseData.getData().getTitleList().get(location).getOptionList().get(pos).getId();
        questionnaireTitleId = questionResponseData.getData().getTitleList().get(location).getId();
        relationList.get(location).setQuestionnaireOptionId(questionnaireOptionId);
        relationList.get(location).setQuestionnaireTitleId(questionnaireTitleId);
        questionRequestData.setRelationList(relationList);
        Log.e("questionRequestData", new Gson().toJson(questionRequestData, QuestionRequestData.class));


        // The full request JSON and answer JSON are rewritten on each tap.
        editor.putString("questionRequestData", new Gson().toJson(questionRequestData, QuestionRequestData.class));
        editor.putString("questionAnswerData", new Gson().toJson(questionAnswerData, QuestionAnswerData.class));
        // commit is synchronous, so the stored values are up to date before navigation continues.
        editor.commit();
    }

    /**
     * Only closes this screen. Saved answers are left in preferences.
     */
    @OnClick({R.id.back_image})
    public void onReturn() {
        QuestionThreeActivity.this.finish();
    }
}
