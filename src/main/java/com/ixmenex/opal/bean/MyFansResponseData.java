/*
 * Holds one page of the user's fans: a message, an int code, the total across pages and a list of
 * rows. Each row gives a user's id, avatar, name and signature plus an int follow-back flag.
 * Getters return the stored references unchanged.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Paged fans of the user.
 */
public class MyFansResponseData {

    private String msg;
    private int code;
    /**
     * Total over all pages; rows holds only the current page, so more pages remain while the
     * loaded count is below this value.
     */
    private int total;
    /**
     * Null until set, so check it before iterating.
     */
    private List<RowsBean> rows;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * isTwoway 1 means the user follows back.
     */
    public static class RowsBean {

        /**
         * Has the same four fields as MyFocusResponseData.RowsBean, plus isTwoway.
         */
        private int userId;
        private String avatar;
        private String userName;
        private String signature;
        /**
         * Compare with == 1; until set the flag is 0.
         */
        private int isTwoway;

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

        public int getIsTwoway() {
            return isTwoway;
        }

        public void setIsTwoway(int isTwoway) {
            this.isTwoway = isTwoway;
        }
    }
}
