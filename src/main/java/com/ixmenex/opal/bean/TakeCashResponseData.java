/*
 * Holds a withdrawal result: the msg/code envelope plus a DataBean whose only field is payUrl.
 */
package com.ixmenex.opal.bean;

/**
 * Cash withdrawal; data.payUrl is the page that confirms it.
 */
public class TakeCashResponseData {

    private String msg;
    private int code;
    /**
     * Null until set; read payUrl through getData() only when this is non-null.
     */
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
         * Sole field of the payload; null when never set.
         */
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
