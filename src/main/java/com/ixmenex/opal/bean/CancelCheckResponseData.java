package com.ixmenex.opal.bean;

/**
 * Check before ending a cooperation; data counts the subordinate's unreported orders.
 */
public class CancelCheckResponseData {

    private String msg;
    private int code;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
