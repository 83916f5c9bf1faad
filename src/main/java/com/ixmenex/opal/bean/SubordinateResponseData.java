/*
 * Holds a list of subordinate entries in a msg/code envelope; each entry carries user and dept ids
 * and names, phone, roleKey and a count. One DataBean shape serves both dept rows and clerk rows,
 * so the first entry's roleKey decides how the whole list reads.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Child depts, or the clerks when the first entry's roleKey is "clerk".
 */
public class SubordinateResponseData {

    private String msg;
    private int code;
    /**
     * Null or empty gives no first entry to decide from; getData().get(0) on an empty list throws
     * IndexOutOfBoundsException.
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

        private int userId;
        private int deptId;
        private String deptName;
        private String userName;
        private String phone;
        /**
         * Compared as text against "clerk"; equals is needed, since == compares references.
         */
        private String roleKey;
        /**
         * Count as an int; 0 when unset.
         */
        private int countNumber;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRoleKey() {
            return roleKey;
        }

        public void setRoleKey(String roleKey) {
            this.roleKey = roleKey;
        }

        public int getCountNumber() {
            return countNumber;
        }

        public void setCountNumber(int countNumber) {
            this.countNumber = countNumber;
        }
    }
}
