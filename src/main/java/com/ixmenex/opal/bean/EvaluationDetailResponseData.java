/*
 * Carries one review entry for display: an avatar path, a user name, a time, the body text, plus
 * two lists holding attached image paths and labels. The constructor sets all six fields at once,
 * and setters can replace any one of them afterwards. Nothing validates the values or ties the
 * lists to each other.
 */
package com.ixmenex.opal.bean;

import java.util.List;

public class EvaluationDetailResponseData {
    private String avatarImagePath;
    private String userName;
    /**
     * The time is a plain String, stored as given, so this class does no parsing, formatting or
     * ordering by time.
     */
    private String evaluationTime;
    private String evaluationBody;
    /**
     * The constructor and the setter both store the list reference itself, so later changes to the
     * caller's list also show through getEvaluationImagePath, and the reverse.
     */
    private List<String> evaluationImagePath ;
    /**
     * Labels share their list reference with the caller in the same way. An empty list and null
     * are both accepted and returned unchanged.
     */
    private List<String> evaluationLabel ;

    /**
     * No argument is checked, so a null name, body or list is stored as it is.
     */
    public EvaluationDetailResponseData(String avatarImagePath, String userName, String evaluationTime, String evaluationBody, List<String> evaluationImagePath,List<String> evaluationLabel) {
        this.avatarImagePath = avatarImagePath;
        this.userName = userName;
        this.evaluationTime = evaluationTime;
        this.evaluationBody = evaluationBody;
        this.evaluationImagePath = evaluationImagePath;
        this.evaluationLabel = evaluationLabel;
    }

    public String getAvatarImagePath() {
        return avatarImagePath;
    }

    public void setAvatarImagePath(String avatarImagePath) {
        this.avatarImagePath = avatarImagePath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public String getEvaluationBody() {
        return evaluationBody;
    }

    public void setEvaluationBody(String evaluationBody) {
        this.evaluationBody = evaluationBody;
    }

    public List<String> getEvaluationImagePath() {
        return evaluationImagePath;
    }

    public void setEvaluationImagePath(List<String> evaluationImagePath) {
        this.evaluationImagePath = evaluationImagePath;
    }

    public List<String> getEvaluationLabel() {
        return evaluationLabel;
    }

    public void setEvaluationLabel(List<String> evaluationLabel) {
        this.evaluationLabel = evaluationLabel;
    }
}
