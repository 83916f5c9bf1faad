/*
 * Lists the user's coupons, each wrapping the coupon's own terms in a nested object next to two
 * app-side flags. The nested coupon holds a type code, both a discount and an amount, a minPoint
 * value, a name, and start and end times as text. Reading a coupon's value means branching on type
 * and then picking discount or amount.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * The user's own coupons.
 */
public class CouponListResponseData {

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
     * id is the user coupon id; imageChoiced and layoutOpened are set by the app.
     */
    public static class DataBean {

        /**
         * An int, so it must be turned into text before it goes into the String userCouponId of an
         * order request; for example, 42 becomes "42".
         */
        private int id;
        private CouponBean coupon;
        /**
         * Both flags are primitive booleans, so each new object starts with them false.
         */
        private boolean imageChoiced;
        private boolean layoutOpened;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public boolean getImageChoiced() {
            return imageChoiced;
        }

        public void setImageChoiced(boolean imageChoiced) {
            this.imageChoiced = imageChoiced;
        }

        public boolean isLayoutOpened() {
            return layoutOpened;
        }

        public void setLayoutOpened(boolean layoutOpened) {
            this.layoutOpened = layoutOpened;
        }

        /**
         * type 0 is a discount rate, 1 a fixed amount.
         */
        public static class CouponBean {

            private int type;
            /**
             * Every coupon carries both discount and amount; whichever one its type does not
             * select keeps whatever was sent, or 0.0 if absent.
             */
            private double discount;
            private double amount;
            /**
             * Stored as sent; nothing in this class checks an order total against it.
             */
            private double minPoint;
            private String name;
            /**
             * Kept as raw text, so any date comparison needs parsing first.
             */
            private String startTime;
            private String endTime;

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
        }
    }
}
