/*
 * Holds a real-name check reply: a message, an int code and one string payload.
 */
package com.ixmenex.opal.bean;

/**
 * Real-name check result; data is the user's new userCd.
 */
public class NameVerificationData {

    private String msg;
    private int code;
    /**
     * A plain string that is null until set, so check it before storing it as the new value.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
