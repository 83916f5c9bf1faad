/*
 * The code and message envelope around a single orderNo; getData() is null when the answer has no
 * data, so orderNo is read only after that check.
 */
package com.ixmenex.opal.bean;

/**
 * First step of binding a bank card; orderNo is kept for the sign step.
 */
public class BindCardResponseData {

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
         * Stored exactly as received; nothing here checks that it is present or non-empty.
         */
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
