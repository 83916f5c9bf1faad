/*
 * Returns the created order in data: its id as a String, an order number, the amount to pay and an
 * int dept id.
 */
package com.ixmenex.opal.bean;

/**
 * The order made by a submit, open or join request.
 */
public class CommitOrderResponseData {

    private String msg;
    private int code;
    /**
     * Stays null unless the reply has a data object, so code reading getData().getId() must check
     * it first.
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
         * The group start path passes id on as the String extra "orderIds".
         */
        private String id;
        private String orderSn;
        /**
         * A double, so amounts carry binary rounding; 0.1 + 0.2 gives 0.30000000000000004, which
         * matters if code sums or compares payAmount.
         */
        private double payAmount;
        /**
         * An int that defaults to 0 when missing.
         */
        private int deptId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }
    }
}
