package com.ixmenex.opal.bean;

/**
 * Result of adding a product to the cart: code and message only.
 */
public class AddCartResponseData {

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
