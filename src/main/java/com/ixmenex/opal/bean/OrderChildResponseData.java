/*
 * Holds a reply with one nested object: an overall count and a list of child entries. Each entry
 * has a dept id and name, a user name, a role key and its own count. Nothing in these classes
 * links the overall count to the child counts, so a caller that wants a sum must add up the list's
 * counts itself. Getters return the stored references unchanged.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Unreported order count and the child depts or users of a report level.
 */
public class OrderChildResponseData {

    private String msg;
    private int code;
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
         * Separate from each ListBean's countNumber: with children counting 3 and 4, nothing here
         * makes this value 7.
         */
        private int countNumber;
        private List<ListBean> list;

        public int getCountNumber() {
            return countNumber;
        }

        public void setCountNumber(int countNumber) {
            this.countNumber = countNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * deptId and roleKey are stored side by side with userName; an unset int deptId reads
             * 0 and an unset string field reads null.
             */
            private int deptId;
            private String deptName;
            private String userName;
            private String roleKey;
            private int countNumber;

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
}
