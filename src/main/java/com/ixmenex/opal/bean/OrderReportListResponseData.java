/*
 * Holds one page of order report rows with a status message, a status code and a total count, as
 * plain mutable fields behind getters and setters. The outer object holds the list of RowsBean,
 * and each row carries an order number, a department name and a paid amount. Nothing here computes
 * or checks anything, so total and the number of rows are only as consistent as whatever set them.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Paged report list of orders; rows may be null.
 */
public class OrderReportListResponseData {

    private String msg;
    private int code;
    /**
     * total is an int kept apart from rows, and nothing ties it to rows.size(); a page of 20 rows
     * can sit beside a total of 95.
     */
    private int total;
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

    public static class RowsBean {

        private String orderSn;
        private String origDeptName;
        /**
         * payAmount is a double, so summing amounts can pick up binary rounding error; 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double payAmount;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrigDeptName() {
            return origDeptName;
        }

        public void setOrigDeptName(String origDeptName) {
            this.origDeptName = origDeptName;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }
    }
}
