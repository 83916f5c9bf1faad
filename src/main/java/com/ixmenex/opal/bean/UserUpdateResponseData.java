/*
 * Holds the envelope plus a DataBean with the updated avatar, user name and signature, each a
 * String with a plain getter and setter.
 */
package com.ixmenex.opal.bean;

/**
 * User profile after an update.
 */
public class UserUpdateResponseData {

    private String msg;
    private int code;
    /**
     * Null until set, so reading the updated profile needs a check first.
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
         * Avatar as a String; null when unset.
         */
        private String avatar;
        /**
         * User name as a String; null when never set.
         */
        private String userName;
        /**
         * Signature text; null when never set.
         */
        private String signature;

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
