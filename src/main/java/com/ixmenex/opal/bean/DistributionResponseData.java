/*
 * Wraps a reply whose data holds a double total and a list of dept entries, each with an int id
 * and a name. The total is one value for the whole list and is not stored per dept.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Commission of the subordinate depts for a period.
 */
public class DistributionResponseData {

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
         * Sent as one figure and not summed from datas, so it reads 0.0 when absent even if datas
         * has entries.
         */
        private double total;
        /**
         * Null when the key is missing, so iterate only after a null check; an empty list means no
         * depts.
         */
        private List<DatasBean> datas;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean {

            private int deptId;
            private String deptName;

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
        }
    }
}
