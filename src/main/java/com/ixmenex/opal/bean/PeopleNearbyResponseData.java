/*
 * Carries a status message, a status code and a list of DataBean entries, each with a user id,
 * avatar, user name and signature. All fields are plain mutable values behind getters and setters
 * with no checks. getData returns the stored list itself, so a change made through it changes this
 * object.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Users near the current position.
 */
public class PeopleNearbyResponseData {

    private String msg;
    private int code;
    /**
     * data is null until setData is called, so callers need a null check before iterating it.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * userId is a primitive int, so an entry whose id was never set reads 0 rather than null.
         */
        private int userId;
        private String avatar;
        private String userName;
        private String signature;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
