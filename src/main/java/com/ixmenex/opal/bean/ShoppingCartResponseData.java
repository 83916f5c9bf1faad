/*
 * Holds the cart as a status message and code over one DataBean. That DataBean holds the list of
 * CartListBean lines, the list of RecommendListBean products and a deleteMode flag. Each cart line
 * pairs received fields (ids, product type, name, image, spec text, price, quantity, flag) with
 * choice, a per-line selection flag, while deleteMode is one flag for the whole cart. Every class
 * is a plain mutable holder with accessors and no logic, so totals and selection counts have to be
 * worked out by callers from the lines.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Cart lines and the products recommended for an empty cart.
 */
public class ShoppingCartResponseData {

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
     * deleteMode is set by the app only.
     */
    public static class DataBean {

        private List<CartListBean> cartList;
        private List<RecommendListBean> recommendList;
        /**
         * deleteMode defaults to false, so each newly built DataBean starts outside delete mode,
         * and replacing the DataBean resets it.
         */
        private boolean deleteMode;

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public boolean isDeleteMode() {
            return deleteMode;
        }

        public void setDeleteMode(boolean deleteMode) {
            this.deleteMode = deleteMode;
        }

        /**
         * id is the cart id; productType 0 normal, 3 custom; flag 1 is an invalid line. choice is
         * set by the app only.
         */
        public static class CartListBean {

            /**
             * id identifies the cart line and is separate from productId and productSkuId, so two
             * lines can share a product and SKU and still differ by id.
             */
            private int id;
            private int productId;
            private int productSkuId;
            /**
             * Values other than 0 and 3 have no meaning given in this code.
             */
            private int productType;
            /**
             * questionnaireRecordId is an int that reads 0 when unset; nothing here ties it to
             * productType.
             */
            private int questionnaireRecordId;
            private String productName;
            private String productImg;
            /**
             * spcVals holds all spec values of the line in one string, unlike the per-value lists
             * in ProductDetailResponseData; its format is not fixed here.
             */
            private String spcVals;
            /**
             * price times quantity gives a line amount: 12.5 with quantity 3 gives 37.5. Sums of
             * double prices can show binary error such as 0.30000000000000004, so displayed totals
             * need rounding.
             */
            private double price;
            /**
             * quantity is an int with no lower bound here, so 0 or negative values are stored as
             * given.
             */
            private int quantity;
            /**
             * Only the value 1 is defined for flag, so a test for an invalid line compares against
             * 1.
             */
            private int flag;
            /**
             * choice defaults to false, so every line arrives unselected until a caller sets it.
             */
            private boolean choice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getQuestionnaireRecordId() {
                return questionnaireRecordId;
            }

            public void setQuestionnaireRecordId(int questionnaireRecordId) {
                this.questionnaireRecordId = questionnaireRecordId;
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

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }
        }

        /**
         * It has the same fields as ProductDetailResponseData.DataBean.RecommendListBean but is a
         * separate nested type, so one cannot stand in for the other without copying fields.
         */
        public static class RecommendListBean {

            private int id;
            private String img;
            private String name;
            private double lowPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getLowPrice() {
                return lowPrice;
            }

            public void setLowPrice(double lowPrice) {
                this.lowPrice = lowPrice;
            }
        }
    }
}
