/*
 * Holds a status message and code with at most one DataBean giving a user id, avatar and user
 * name, as plain mutable fields with accessors and no checks.
 */
package com.ixmenex.opal.bean;

/**
 * User found by phone number; data is null when there is none.
 */
public class SearchContractResponseData {

    private String msg;
    private int code;
    /**
     * Because data is null when no user matches, getData().getUserName() throws
     * NullPointerException unless getData() is tested first.
     */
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
         * userId is an int, so a found user whose id was never set reads 0, which cannot be told
         * apart from a real id of 0.
         */
        private int userId;
        private String avatar;
        private String userName;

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
    }
}
