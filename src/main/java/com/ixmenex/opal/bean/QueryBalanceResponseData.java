/*
 * Carries a status message and code, a DataBean holding cashAcbal, and availableCredit at the top
 * level beside data rather than inside it. All are plain mutable fields with accessors and no
 * checks.
 */
package com.ixmenex.opal.bean;

/**
 * Wallet balance; availableCredit is the amount that may be taken as cash.
 */
public class QueryBalanceResponseData {

    private String msg;
    private int code;
    /**
     * When data is null, getData().getCashAcbal() throws, while availableCredit still reads its
     * set value or 0.0.
     */
    private DataBean data;
    private double availableCredit;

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

    public double getAvailableCredit() {
        return availableCredit;
    }

    public void setAvailableCredit(double availableCredit) {
        this.availableCredit = availableCredit;
    }

    public static class DataBean {

        /**
         * cashAcbal and availableCredit are separate doubles, and nothing here relates one to the
         * other.
         */
        private double cashAcbal;

        public double getCashAcbal() {
            return cashAcbal;
        }

        public void setCashAcbal(double cashAcbal) {
            this.cashAcbal = cashAcbal;
        }
    }
}
