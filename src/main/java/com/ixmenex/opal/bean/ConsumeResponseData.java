/*
 * Models a response envelope made of a text message, an integer code and a nested DataBean payload
 * that carries order and payment details. The class declares no constructor, so instances start
 * empty from the implicit no-argument constructor and are filled through setters. Every value in
 * the payload is a String, and nothing here parses, checks or links the fields to one another.
 * Callers read code and msg first, then take the details from getData().
 */
package com.ixmenex.opal.bean;

public class ConsumeResponseData {

    private String msg;
    /**
     * As an int field, code is 0 until setCode is called, so an unset code cannot be told apart
     * from an explicit 0.
     */
    private int code;
    /**
     * This stays null until setData is called, so a caller must check getData() before reading any
     * nested field, or it will hit a NullPointerException.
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

    /**
     * This is a static nested class, so it can be created on its own without an enclosing
     * ConsumeResponseData instance. It holds sixteen String fields, all null until set.
     */
    public static class DataBean {

        private String orderNo;
        private String userCd;
        private String payUrl;
        /**
         * The amount fields (orderAmt, payFeeAmt, tranAmt and recFeeAmt) are all Strings. None is
         * parsed or range-checked, so any sum or comparison needs the caller to convert it first.
         */
        private String orderAmt;
        private String outOrderNo;
        private String cardNo;
        private String nonPwdPay;
        private String payFeeAmt;
        private String payType;
        private String payMercName;
        private String tranAmt;
        private String recFeeAmt;
        private String recMercName;
        private String goodsName;
        private String goodsDesc;
        /**
         * Both needSign and nonPwdPay are Strings, not booleans, so a flag check has to compare
         * text values, and a missing value reads as null rather than false.
         */
        private String needSign;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUserCd() {
            return userCd;
        }

        public void setUserCd(String userCd) {
            this.userCd = userCd;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public void setOrderAmt(String orderAmt) {
            this.orderAmt = orderAmt;
        }

        public String getNeedSign() {
            return needSign;
        }

        public void setNeedSign(String needSign) {
            this.needSign = needSign;
        }

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public void setOutOrderNo(String outOrderNo) {
            this.outOrderNo = outOrderNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getNonPwdPay() {
            return nonPwdPay;
        }

        public void setNonPwdPay(String nonPwdPay) {
            this.nonPwdPay = nonPwdPay;
        }

        public String getPayFeeAmt() {
            return payFeeAmt;
        }

        public void setPayFeeAmt(String payFeeAmt) {
            this.payFeeAmt = payFeeAmt;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayMercName() {
            return payMercName;
        }

        public void setPayMercName(String payMercName) {
            this.payMercName = payMercName;
        }

        public String getTranAmt() {
            return tranAmt;
        }

        public void setTranAmt(String tranAmt) {
            this.tranAmt = tranAmt;
        }

        public String getRecFeeAmt() {
            return recFeeAmt;
        }

        public void setRecFeeAmt(String recFeeAmt) {
            this.recFeeAmt = recFeeAmt;
        }

        public String getRecMercName() {
            return recMercName;
        }

        public void setRecMercName(String recMercName) {
            this.recMercName = recMercName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }
    }
}
