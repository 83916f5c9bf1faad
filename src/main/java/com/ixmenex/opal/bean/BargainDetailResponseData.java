package com.ixmenex.opal.bean;

/**
 * A bargain activity's product page: the product with its specs and SKUs, the first review, the
 * brand, whether the user collected it, and the price the bargain starts from.
 */
public class BargainDetailResponseData {

    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ProductDetailResponseData.DataBean.ProductBean product;
        private ProductDetailResponseData.DataBean.CommentBean comment;
        private int commnetCount;
        private ProductDetailResponseData.DataBean.DeptDescriptionBean deptDescription;
        private int isCollected;
        private double origPrice;

        public ProductDetailResponseData.DataBean.ProductBean getProduct() {
            return product;
        }

        public ProductDetailResponseData.DataBean.CommentBean getComment() {
            return comment;
        }

        public int getCommnetCount() {
            return commnetCount;
        }

        public ProductDetailResponseData.DataBean.DeptDescriptionBean getDeptDescription() {
            return deptDescription;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public double getOrigPrice() {
            return origPrice;
        }
    }
}
