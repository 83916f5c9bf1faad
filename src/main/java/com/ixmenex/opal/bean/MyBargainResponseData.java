/*
 * Holds one page of the user's bargains: a message, an int code, an overall total and a list of
 * row objects, one per bargain. Each row carries the product identity, the chosen specs string,
 * two money amounts, a quantity, an expiry time kept as text and a status code. Getters hand back
 * the stored references, so a caller that edits the list from getRows() edits this object's own
 * list.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Paged bargains of the user.
 */
public class MyBargainResponseData {

    private String msg;
    private int code;
    /**
     * Counts rows across all pages, not the size of rows: with total 25 and 10 rows per page, the
     * pages hold 10, 10 and 5.
     */
    private int total;
    /**
     * Null until set, so an empty page and an absent list are separate cases for any caller
     * iterating it.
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
     * status 0 bargaining, 1 success, 2 failed (also set by the app once invalidTime has passed).
     */
    public static class RowsBean {

        private int barginActivityUserId;
        private int productId;
        private String productName;
        private String productImg;
        private String spcVals;
        /**
         * Both amounts are doubles, so a value like 19.9 is kept as the nearest binary fraction;
         * round it before display or comparison.
         */
        private double price;
        private double payAmount;
        private int productNumber;
        /**
         * Kept as text, so any comparison against a time needs parsing first.
         */
        private String invalidTime;
        /**
         * An unset status stays 0, which reads the same as bargaining.
         */
        private int status;

        public int getBarginActivityUserId() {
            return barginActivityUserId;
        }

        public void setBarginActivityUserId(int barginActivityUserId) {
            this.barginActivityUserId = barginActivityUserId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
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

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public int getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
