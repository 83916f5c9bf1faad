package com.ixmenex.opal.bean;

/**
 * Plain result of an operation: code and message only.
 */
public class OperatingResponseData {

    private String msg;
    private int code;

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
}
