/*
 * Carries one page of orders as a flat reply: msg, code, a total count and a rows list, with no
 * data wrapper, unlike the other replies here. Each RowsBean holds only an id, an order number, an
 * order type and its items, so receiver details and amounts are not in this class. All levels are
 * plain getters and setters without checks.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Paged orders of the merchant's shop.
 */
public class MallOrderResponseData {

    private String msg;
    private int code;
    /**
     * Stored apart from rows and not derived from rows.size(), so the two can differ, for example
     * total 23 while rows holds 10 entries.
     */
    private int total;
    /**
     * May be null when absent, separate from an empty page.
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
     * orderType 3 is a custom order; orderItemList may be null.
     */
    public static class RowsBean {

        /**
         * Unlike the detail reply, each row carries a numeric id as well as orderSn.
         */
        private int id;
        private String orderSn;
        private int orderType;
        private List<OrderItemListBean> orderItemList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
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

            /**
             * The same six fields as the detail item class, repeated rather than shared, so a
             * change to one must be copied to the other by hand to keep them in step.
             */
            private String productImg;
            private String productName;
            private String recipeNumber;
            private String spcVals;
            /**
             * price is a double and quantity an int, each 0 when not set, so a missing quantity
             * cannot be told from zero.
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
