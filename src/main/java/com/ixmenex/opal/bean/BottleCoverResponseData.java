/*
 * Wraps, in the code and message envelope, the result of choosing a bottle cover: the custom
 * product to buy and the questionnaire record it belongs to. The product lists its specifications,
 * each a name with allowed values, and its SKUs, each an id and a price with one chosen value per
 * specification. Taking one value per specification and comparing them in order with a SKU's
 * spcVOList finds that SKU's id and price. The record gives the composite bottle image and the
 * recipe number, and all members only store and return values.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * The custom product and the questionnaire record after the bottle cover is chosen.
 */
public class BottleCoverResponseData {

    private String msg;
    private int code;
    /**
     * Null when the answer carries no data, and then neither the product nor the record can be
     * reached.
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

    public static class DataBean {

        /**
         * The product side of the result; it is independent of record, and either one may be null
         * on its own.
         */
        private CustomProductBean customProduct;
        private RecordBean record;

        public CustomProductBean getCustomProduct() {
            return customProduct;
        }

        public void setCustomProduct(CustomProductBean customProduct) {
            this.customProduct = customProduct;
        }

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public static class CustomProductBean {

            private int id;
            /**
             * The owning dept, given as an id only.
             */
            private int deptId;
            private String name;
            private String img;
            /**
             * lowPrice and highPrice are kept as sent and not computed from skuList; nothing here
             * checks that lowPrice is at most highPrice.
             */
            private double lowPrice;
            private double highPrice;
            /**
             * For example, specifications size then colour, with values S and M and one value red,
             * give SKUs whose spcVOList is [S, red] and [M, red], that is, two combinations.
             */
            private List<SpecificationListBean> specificationList;
            /**
             * Each entry pairs a SKU id and a price with that SKU's specification values; the list
             * is stored as received, so it may be null or empty.
             */
            private List<SkuListBean> skuList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public double getLowPrice() {
                return lowPrice;
            }

            public void setLowPrice(double lowPrice) {
                this.lowPrice = lowPrice;
            }

            public double getHighPrice() {
                return highPrice;
            }

            public void setHighPrice(double highPrice) {
                this.highPrice = highPrice;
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

                /**
                 * The specification's display name; the values allowed for it follow in
                 * spcValList.
                 */
                private String spcName;
                /**
                 * The allowed values for this specification, in the order sent; nothing here
                 * removes duplicates.
                 */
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

                    /**
                     * SpcVOListBean has the same single String field, but the two classes are
                     * distinct, so a value here and a SKU's value are related only by equal text.
                     */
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
             * spcVOList holds one value per specification, in the same order.
             */
            public static class SkuListBean {

                private int id;
                /**
                 * This SKU's own price as a double, for example 99.0; a missing key leaves 0.
                 */
                private double price;
                private List<SpcVOListBean> spcVOList;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public List<SpcVOListBean> getSpcVOList() {
                    return spcVOList;
                }

                public void setSpcVOList(List<SpcVOListBean> spcVOList) {
                    this.spcVOList = spcVOList;
                }

                public static class SpcVOListBean {

                    /**
                     * Equals, as text, one of the spcVal values of the specification at the same
                     * position in specificationList.
                     */
                    private String spcVal;

                    public String getSpcVal() {
                        return spcVal;
                    }

                    public void setSpcVal(String spcVal) {
                        this.spcVal = spcVal;
                    }
                }
            }
        }

        /**
         * id is the questionnaire record id.
         */
        public static class RecordBean {

            /**
             * A primitive int, so a missing key leaves 0.
             */
            private int id;
            /**
             * Kept as the string sent; no loading or checking of the image happens here.
             */
            private String bottleCompositeImg;
            /**
             * Held as text, not as a number, so leading zeros and letters survive unchanged.
             */
            private String recipeNumber;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBottleCompositeImg() {
                return bottleCompositeImg;
            }

            public void setBottleCompositeImg(String bottleCompositeImg) {
                this.bottleCompositeImg = bottleCompositeImg;
            }

            public String getRecipeNumber() {
                return recipeNumber;
            }

            public void setRecipeNumber(String recipeNumber) {
                this.recipeNumber = recipeNumber;
            }
        }
    }
}
