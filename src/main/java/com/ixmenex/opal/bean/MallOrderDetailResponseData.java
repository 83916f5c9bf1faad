/*
 * Carries the msg and code envelope around one DataBean for an order: receiver and delivery
 * details, three money amounts, order number, creation time, order type and a list of items. Every
 * level has plain getters and setters with no checks or derived values. OrderItemListBean here has
 * the same fields as the one in MallOrderResponseData but is a separate class, so objects of one
 * cannot be passed where the other is expected.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * One order of the merchant's shop, with receiver, delivery and items.
 */
public class MallOrderDetailResponseData {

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

    /**
     * orderType 3 is a custom order, whose items show recipeNumber.
     */
    public static class DataBean {

        /**
         * The receiver fields are four independent Strings; no combined address is built here.
         */
        private String receiveName;
        private String receivePhone;
        private String receiveCity;
        private String receiveDetail;
        /**
         * Delivery company and number are Strings that may be null when absent; nothing here
         * checks them.
         */
        private String deliveryCompany;
        private String deliverySn;
        /**
         * The three amounts are stored separately and never recomputed, so no relation between
         * them, such as 100.0 total less 20.0 coupon giving 80.0 paid, is checked here.
         */
        private double payAmount;
        private double couponAmount;
        private double totalAmount;
        /**
         * A String number; this class carries no numeric order id at all.
         */
        private String orderSn;
        private String createTime;
        /**
         * A plain int with no enum, reading 0 when missing; only 3 is described, and other types
         * pass through unchecked.
         */
        private int orderType;
        /**
         * May be null when absent, so it needs a check before iteration.
         */
        private List<OrderItemListBean> orderItemList;

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public void setReceiveCity(String receiveCity) {
            this.receiveCity = receiveCity;
        }

        public String getReceiveDetail() {
            return receiveDetail;
        }

        public void setReceiveDetail(String receiveDetail) {
            this.receiveDetail = receiveDetail;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public void setDeliverySn(String deliverySn) {
            this.deliverySn = deliverySn;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public void setOrderItemList(List<OrderItemListBean> orderItemList) {
            this.orderItemList = orderItemList;
        }

        public static class OrderItemListBean {

            private String productImg;
            private String productName;
            /**
             * Present on every item whatever orderType holds, and may be null or empty on items
             * that are not custom orders.
             */
            private String recipeNumber;
            /**
             * A single String rather than a list; any splitting into separate values happens
             * outside this class.
             */
            private String spcVals;
            /**
             * No line total is computed here; price times quantity, for example 12.5 x 2, gives
             * 25.0 only if a caller does the multiplication.
             */
            private double price;
            private int quantity;

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getRecipeNumber() {
                return recipeNumber;
            }

            public void setRecipeNumber(String recipeNumber) {
                this.recipeNumber = recipeNumber;
            }

            public String getSpcVals() {
                return spcVals;
            }

            public void setSpcVals(String spcVals) {
                this.spcVals = spcVals;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }
    }
}
