/*
 * Holds a list of question and answer string pairs with accessors and no checks. Unlike the
 * response beans beside it, it has no status message or code.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Questions and chosen answers of the questionnaire, kept as JSON in the preferences.
 */
public class QuestionAnswerData {

    /**
     * questionList stays null until set. Each question and answer is free text, and nothing stops
     * two entries from carrying the same question.
     */
    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public static class QuestionListBean {

        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
