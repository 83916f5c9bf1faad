/*
 * Carries a status message and code with one DataBean holding backImg, customImg and text, all as
 * plain mutable fields behind accessors.
 */
package com.ixmenex.opal.bean;

/**
 * Images of a questionnaire record; customImg and text may be null.
 */
public class RecordImageResponseData {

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
         * Nothing here enforces a value for backImg either, so it also reads null when unset.
         */
        private String backImg;
        private String customImg;
        private String text;

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public String getCustomImg() {
            return customImg;
        }

        public void setCustomImg(String customImg) {
            this.customImg = customImg;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
