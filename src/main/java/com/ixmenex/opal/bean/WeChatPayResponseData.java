/*
 * Has the same envelope shape as ConsumeResponseData (a message, an int code and a nested DataBean
 * payload), but its payload holds wcPayData in place of payUrl and has no cardNo field. Instances
 * come from the implicit no-argument constructor and are filled through setters. Every payload
 * value is a String, and nothing parses, checks or links the fields. Callers read code and msg,
 * then take the payment details from getData().
 */
package com.ixmenex.opal.bean;

public class WeChatPayResponseData {

    private String msg;
    /**
     * As an int field, code stays 0 until set, so an unset code looks the same as an explicit 0.
     */
    private int code;
    /**
     * This is null until setData is called, so a caller must check it before reading any nested
     * value.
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
     * Although it shares field names with ConsumeResponseData.DataBean, this static nested class
     * is a separate type, so values must be copied field by field to move between the two. It
     * holds fifteen String fields, all null until set.
     */
    public static class DataBean {

        private String orderNo;
        private String userCd;
        /**
         * The wcPayData value is kept as a single String, so any structure inside it must be
         * parsed by the caller.
         */
        private String wcPayData;
        /**
         * The amount fields (orderAmt, payFeeAmt, tranAmt and recFeeAmt) are all unparsed Strings,
         * so any numeric use needs conversion first.
         */
        private String orderAmt;
        private String outOrderNo;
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
         * Both needSign and nonPwdPay are text, not booleans, so an unset value reads as null
         * rather than false.
         */
        private String needSign;

        public String getWcPayData() {
            return wcPayData;
        }

        public void setWcPayData(String wcPayData) {
            this.wcPayData = wcPayData;
        }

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
