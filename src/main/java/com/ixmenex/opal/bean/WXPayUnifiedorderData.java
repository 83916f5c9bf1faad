/*
 * Holds a unified-order result: the envelope plus a DataBean of five Strings, partnerid, prepayid,
 * noncestr, timestamp and sign. They are stored as given and never checked against each other.
 */
package com.ixmenex.opal.bean;

/**
 * WeChat unified order; data holds the pay request fields (package is always "Sign=WXPay").
 */
public class WXPayUnifiedorderData {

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

    /**
     * Holds no package field; by the class comment that value is fixed, so it is not carried in
     * this bean.
     */
    public static class DataBean {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String rather than a number, so it passes on without conversion.
         */
        private String timestamp;
        /**
         * Kept as given; nothing here recomputes it when another field is set.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
