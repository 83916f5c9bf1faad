/*
 * Holds one group-buy team's detail inside a msg/code envelope: the DataBean names the product,
 * team group price, places left and deadline, lists the members' avatars, and carries the
 * specification axes and SKUs used to pick a variant. DataBean, SkuListBean and UserListBean give
 * getters for every field, but among them only specificationList, skuList and spcVOList have
 * setters. The remaining fields of those three beans keep 0 or null unless something other than
 * these methods fills them.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Specs and SKUs of a group buy team's product.
 */
public class SingleEventDetailResponseData {

    private String msg;
    private int code;
    /**
     * Payload; null until set, so nested getters need a check on getData() first.
     */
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
     * One group-buy team: its product, the members so far, the places left and the deadline.
     */
    public static class DataBean {

        private int productId;
        private String productName;
        private String productImg;
        private int deptId;
        /**
         * Team group price as a double; each SkuListBean also has its own groupPrice, and nothing
         * here ties the two together.
         */
        private double groupPrice;
        private int groupActivityId;
        /**
         * Places left as an int; reads 0 both when set so and when never filled.
         */
        private int lessNumber;
        /**
         * Deadline as unparsed text.
         */
        private String invalidTime;
        /**
         * Members so far, each bean holding only an avatar string; null when never filled.
         */
        private List<UserListBean> userList;
        private List<SpecificationListBean> specificationList;
        /**
         * Setter stores the given list itself, so later changes to it show through getSkuList().
         */
        private List<SkuListBean> skuList;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getDeptId() {
            return deptId;
        }

        public double getGroupPrice() {
            return groupPrice;
        }

        public int getGroupActivityId() {
            return groupActivityId;
        }

        public int getLessNumber() {
            return lessNumber;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public List<SpecificationListBean> getSpecificationList() {
            return specificationList;
        }

        public void setSpecificationList(List<SpecificationListBean> specificationList) {
            this.specificationList = specificationList;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public static class SpecificationListBean {

            private String spcName;
            private List<SpcValListBean> spcValList;

            public String getSpcName() {
                return spcName;
            }

            public void setSpcName(String spcName) {
                this.spcName = spcName;
            }

            public List<SpcValListBean> getSpcValList() {
                return spcValList;
            }

            public void setSpcValList(List<SpcValListBean> spcValList) {
                this.spcValList = spcValList;
            }

            public static class SpcValListBean {

                private String spcVal;

                public String getSpcVal() {
                    return spcVal;
                }

                public void setSpcVal(String spcVal) {
                    this.spcVal = spcVal;
                }
            }
        }

        /**
         * spcVOList is in the order of specificationList.
         */
        public static class SkuListBean {

            private int id;
            /**
             * Per-SKU group price; this SKU bean has no plain price field, unlike the SKU in the
             * activity detail.
             */
            private double groupPrice;
            /**
             * Values in axis order, e.g. axes [Color, Size] with values [blue, L].
             */
            private List<SpcVOListBean> spcVOList;

            public int getId() {
                return id;
            }

            public double getGroupPrice() {
                return groupPrice;
            }

            public List<SpcVOListBean> getSpcVOList() {
                return spcVOList;
            }

            public void setSpcVOList(List<SpcVOListBean> spcVOList) {
                this.spcVOList = spcVOList;
            }

            public static class SpcVOListBean {

                private String spcVal;

                public String getSpcVal() {
                    return spcVal;
                }

                public void setSpcVal(String spcVal) {
                    this.spcVal = spcVal;
                }
            }
        }

        /**
         * Member entry with a single avatar field and a getter only.
         */
        public static class UserListBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
