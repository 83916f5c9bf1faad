/*
 * Holds one page of customization records, each tying a product and SKU to a recipe number, a
 * price, a bought quantity and a creation time. Most fields have both getters and setters, but
 * productId and productSkuId have getters only.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * One page of the user's customization records.
 */
public class CustomRecordResponseData {

    private String msg;
    private int code;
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

    /**
     * id is the questionnaire record id; quantity 0 means never bought.
     */
    public static class RowsBean {

        private int id;
        /**
         * This field and productSkuId have no setter, so only field-level population such as
         * reflective JSON mapping can fill them; otherwise they stay 0.
         */
        private int productId;
        private int productSkuId;
        private String productImg;
        private String productName;
        /**
         * Kept as a String, so leading zeros and letters survive; "007" stays "007" instead of
         * becoming 7.
         */
        private String recipeNumber;
        /**
         * A double price; any line total, such as 12.5 × 2 = 25.0, is left to callers.
         */
        private double price;
        /**
         * An int count; a missing value also reads as 0, so an absent quantity looks the same as
         * never bought.
         */
        private int quantity;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public int getProductSkuId() {
            return productSkuId;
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

        public String getRecipeNumber() {
            return recipeNumber;
        }

        public void setRecipeNumber(String recipeNumber) {
            this.recipeNumber = recipeNumber;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
