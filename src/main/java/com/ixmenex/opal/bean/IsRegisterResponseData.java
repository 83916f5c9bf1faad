/*
 * Carries the msg and code envelope around a DataBean holding one boolean flag, with getters and
 * setters throughout.
 */
package com.ixmenex.opal.bean;

/**
 * Whether a phone number is registered.
 */
public class IsRegisterResponseData {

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
         * Primitive boolean, so an unset flag reads false; JavaBeans introspection reads the
         * getter isIsRegistered as a property named isRegistered.
         */
        private boolean isRegistered;

        public boolean isIsRegistered() {
            return isRegistered;
        }

        public void setIsRegistered(boolean isRegistered) {
            this.isRegistered = isRegistered;
        }
    }
}
