/*
 * Wraps one page of a dept's subordinates in the code and message envelope. Its data mixes dept
 * rows and consumer rows in a single list, told apart by roleKey, and carries two totals: one for
 * paging over rows and one counting consumers. Each row holds a user id, a dept id and name, a
 * user name, a role key and a count. Members only store and return values.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Subordinate depts and consumers of a dept, one page.
 */
public class ChildConsumerResponseData {

    private String msg;
    private int code;
    /**
     * Null when the answer carries no data, and then neither the totals nor the list are
     * available.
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

    /**
     * totalRows counts the rows for paging, totalNumber the consumers.
     */
    public static class DataBean {

        /**
         * Compared with the rows loaded so far to decide whether to ask for another page.
         */
        private int totalRows;
        /**
         * Need not equal totalRows; for example, a page of 8 rows where 3 are depts holds 5
         * consumer rows, so paging relies on totalRows alone.
         */
        private int totalNumber;
        /**
         * Dept rows and consumer rows share this one list in the order sent, so the kind of a row
         * is found only from its roleKey.
         */
        private List<ListBean> list;

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * roleKey "common" marks a consumer row; other rows are depts.
         */
        public static class ListBean {

            /**
             * Both ids are kept on every row, whatever its kind; a missing key leaves 0.
             */
            private int userId;
            private int deptId;
            private String deptName;
            private String userName;
            /**
             * Under the rule above, a null roleKey also falls among the other rows, so such a row
             * counts as a dept.
             */
            private String roleKey;
            /**
             * A primitive int, so a missing key leaves 0, the same as a real count of zero.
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
