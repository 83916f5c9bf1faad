/*
 * Carries the msg and code envelope around a DataBean whose only content is a list of
 * CouponListBean entries. Every level has plain getters and setters with no checks. A coupon's
 * value is read from its type together with discount or amount, and its window from startTime and
 * endTime.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * The coupons that can be claimed.
 */
public class ListCouponResponseData {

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
         * Null when never set; callers must treat null and empty as separate cases before
         * iterating.
         */
        private List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        /**
         * type 0 is a discount rate, 1 a fixed amount; hasOwned 1 means claimed.
         */
        public static class CouponListBean {

            private int id;
            /**
             * Both discount and amount are present as doubles whatever type holds, each 0.0 when
             * not set, so type alone decides which one a caller reads.
             */
            private int type;
            private double discount;
            private double amount;
            /**
             * A double threshold with no check here against amount or any order total; 0.0 cannot
             * be told apart from a value that was never set.
             */
            private double minPoint;
            private String name;
            /**
             * Start and end are raw Strings; nothing here parses them or checks that start comes
             * before end.
             */
            private String startTime;
            private String endTime;
            /**
             * An int, not a boolean, so codes other than 0 and 1 are accepted unchecked.
             */
            private int hasOwned;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getMinPoint() {
                return minPoint;
            }

            public void setMinPoint(double minPoint) {
                this.minPoint = minPoint;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getHasOwned() {
                return hasOwned;
            }

            public void setHasOwned(int hasOwned) {
                this.hasOwned = hasOwned;
            }
        }
    }
}
