/*
 * Describes an order to submit: an address, an optional coupon, a remark and a list of products.
 * Each product line names a cart entry, product, SKU, type, quantity and questionnaire record. All
 * of these are Strings except the int record id. The caller fills the object through setters and
 * then serializes it whole as the request body.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Order request body, sent as Gson JSON.
 */
public class CommitOrderRequestData {

    private String addressId;
    /**
     * "" when no coupon is used.
     */
    private String userCouponId;
    private String remark;
    /**
     * Each entry becomes one element of a JSON array. An empty list still sends an empty array,
     * while a null list is left out under Gson's default settings.
     */
    private List<ProductListBean> productList;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public static class ProductListBean {

        private String cartId;
        private String productId;
        private String productSkuId;
        private String productType;
        /**
         * Sent as a String, so a value such as "2" goes out quoted, not as the number 2.
         */
        private String quantity;
        /**
         * A primitive int, so it is always written, as 0 when never set. The String fields differ:
         * Gson drops them by default when they are null.
         */
        private int questionnaireRecordId;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public int getQuestionnaireRecordId() {
            return questionnaireRecordId;
        }

        public void setQuestionnaireRecordId(int questionnaireRecordId) {
            this.questionnaireRecordId = questionnaireRecordId;
        }
    }
}
