/*
 * Holds one page of the user's orders: a message, an int code, the total across pages and a list
 * of rows. Each row has an order id, a status, an order number, a pay amount, a dept id and its
 * items. Each item has product and sku ids, an image, a name, specs, a price, a quantity, its own
 * dept id and two activity ids. Getters return the stored references unchanged, so a list obtained
 * from getRows() or getOrderItemList() is the object's own list.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Paged orders of the user, filtered by status.
 */
public class OrderListResponseData {

    private String msg;
    private int code;
    /**
     * Count across all pages: with total 23 and 10 rows a page, the third page holds 3 rows.
     */
    private int total;
    /**
     * Null until set, so check it before iterating.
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

    public static class RowsBean {

        private int id;
        /**
         * An int with no named values here; unset, it reads 0.
         */
        private int status;
        private String orderSn;
        /**
         * One double for the whole order; nothing here derives it from the items' prices and
         * quantities.
         */
        private double payAmount;
        /**
         * The row and each of its items carry a deptId, and these classes do not keep them equal.
         */
        private int deptId;
        private List<OrderItemListBean> orderItemList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public void setOrderItemList(List<OrderItemListBean> orderItemList) {
            this.orderItemList = orderItemList;
        }

        /**
         * Matches the item fields of OrderDetailsResponseData, except that it has deptId and lacks
         * id and refundStatus.
         */
        public static class OrderItemListBean {

            private int productId;
            private int productSkuId;
            private String productImg;
            private String productName;
            private String spcVals;
            /**
             * price and quantity are kept apart; a line value such as 9.9 by 2 giving 19.8 is
             * computed by callers, not here.
             */
            private double price;
            private int quantity;
            private int deptId;
            /**
             * activityId and groupActivityUserId read 0 when unset, the same as a real 0.
             */
            private int activityId;
            /**
             * Same name and int type as the field in MySingleResponseData rows.
             */
            private int groupActivityUserId;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getProductSkuId() {
                return productSkuId;
            }

            public void setProductSkuId(int productSkuId) {
                this.productSkuId = productSkuId;
            }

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

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getGroupActivityUserId() {
                return groupActivityUserId;
            }

            public void setGroupActivityUserId(int groupActivityUserId) {
                this.groupActivityUserId = groupActivityUserId;
            }
        }
    }
}
