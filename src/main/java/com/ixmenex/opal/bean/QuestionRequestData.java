/*
 * Holds a request body made of one questionnaire id and a list of option-and-title id pairs. The
 * class has no constructor of its own, so it is created empty and filled through setters before
 * use.
 */
package com.ixmenex.opal.bean;

import java.util.List;

public class QuestionRequestData {

    private int questionnaireId;
    /**
     * This stays null until setRelationList is called, and the setter keeps the caller's list
     * reference rather than a copy.
     */
    private List<RelationListBean> relationList;

    public int getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public List<RelationListBean> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<RelationListBean> relationList) {
        this.relationList = relationList;
    }

    /**
     * Each entry links one option id to one title id. Nothing here stops two entries from having
     * the same title id.
     */
    public static class RelationListBean {

        /**
         * Both ids are ints, so an unset id reads as 0.
         */
        private int questionnaireOptionId;
        private int questionnaireTitleId;

        public int getQuestionnaireOptionId() {
            return questionnaireOptionId;
        }

        public void setQuestionnaireOptionId(int questionnaireOptionId) {
            this.questionnaireOptionId = questionnaireOptionId;
        }

        public int getQuestionnaireTitleId() {
            return questionnaireTitleId;
        }

        public void setQuestionnaireTitleId(int questionnaireTitleId) {
            this.questionnaireTitleId = questionnaireTitleId;
        }
    }
}
