package com.ixmenex.opal.bean;

/**
 * Result of claiming a coupon: code and message only.
 */
public class AddCouponResponseData {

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
