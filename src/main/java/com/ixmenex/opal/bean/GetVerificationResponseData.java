/*
 * Carries the msg and int code envelope around a DataBean whose only field is the verification
 * code as a String.
 */
package com.ixmenex.opal.bean;

/**
 * The SMS verification code sent to a phone.
 */
public class GetVerificationResponseData {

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
         * Kept as a String, unlike the outer int code of the same name, so leading zeros in the
         * digits survive.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
