/*
 * Lists friend applications as plain entries, each with an int user id, an avatar and a user name.
 * The list keeps the order the reply gives; no sorting or deduplication happens here.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Friend applications sent to the user.
 */
public class FriendApplicationResponseData {

    private String msg;
    private int code;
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

    /**
     * userId is the applicant.
     */
    public static class DataBean {

        /**
         * An int, so a missing id reads as 0, and such an entry still sits in the list.
         */
        private int userId;
        /**
         * Held as raw text, with no check that it is a usable image path.
         */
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
