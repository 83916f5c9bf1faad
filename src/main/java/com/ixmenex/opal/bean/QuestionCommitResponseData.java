/*
 * Holds a status message and code and one DataBean with backImage and recordId, as plain mutable
 * fields behind accessors with no checks.
 */
package com.ixmenex.opal.bean;

/**
 * Result of submitting the questionnaire; data may be null.
 */
public class QuestionCommitResponseData {

    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The same kind of value is spelled backImage here and backImg in
         * RecordImageResponseData.DataBean, so accessor names differ between the two.
         */
        private String backImage;
        /**
         * recordId is a primitive int and reads 0 when unset; getData().getRecordId() needs a null
         * check on getData() first.
         */
        private int recordId;

        public String getBackImage() {
            return backImage;
        }

        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }
    }
}
