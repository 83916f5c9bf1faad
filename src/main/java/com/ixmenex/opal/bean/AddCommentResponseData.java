package com.ixmenex.opal.bean;

/**
 * Result of a post, comment, like or binder change: code and message only.
 */
public class AddCommentResponseData {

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
