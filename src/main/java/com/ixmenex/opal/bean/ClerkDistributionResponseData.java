/*
 * Carries a reply's status code, message and a single numeric total in data.
 */
package com.ixmenex.opal.bean;

/**
 * A clerk's commission total for a period.
 */
public class ClerkDistributionResponseData {

    private String msg;
    private int code;
    /**
     * A primitive double, so a missing value reads as 0.0, the same as a real zero total.
     */
    private double data;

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

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
