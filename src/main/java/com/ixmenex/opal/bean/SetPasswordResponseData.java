/*
 * Carries a status message and code with one DataBean whose only field is formPage, all as plain
 * mutable fields behind accessors.
 */
package com.ixmenex.opal.bean;

/**
 * Page that sets the pay password; data.formPage is its URL.
 */
public class SetPasswordResponseData {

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
         * formPage is stored as given; it reads null if data was built without it, and nothing
         * here checks that it is a well-formed URL.
         */
        private String formPage;

        public String getFormPage() {
            return formPage;
        }

        public void setFormPage(String formPage) {
            this.formPage = formPage;
        }
    }
}
