/*
 * Carries the list of label definitions for a comment form. Each entry pairs a name and its
 * comma-separated choices from the server with a chosen-value slot that the app fills in.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * The labels a comment can carry, each with its choices.
 */
public class CommentLabelResponseData {

    private String msg;
    private int code;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * The choices, comma-separated.
         */
        private String inputValues;
        /**
         * The choice the user made; set by the app.
         */
        private String inputValue;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Splitting on ',' turns "S,M,L" into three choices, but an empty string splits into one
         * empty choice, not zero.
         */
        public String getInputValues() {
            return inputValues;
        }

        public void setInputValues(String inputValues) {
            this.inputValues = inputValues;
        }

        public String getInputValue() {
            return inputValue;
        }

        /**
         * Stores the choice as given; nothing checks that it is one of the split inputValues.
         */
        public void setInputValue(String inputValue) {
            this.inputValue = inputValue;
        }
    }
}
