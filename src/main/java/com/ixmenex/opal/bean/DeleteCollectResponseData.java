package com.ixmenex.opal.bean;

/**
 * Result of removing a collected product: code and message only.
 */
public class DeleteCollectResponseData {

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
