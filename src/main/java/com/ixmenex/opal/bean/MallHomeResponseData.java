/*
 * Carries the msg and code envelope around a DataBean with three product lists and one coupon
 * summary. The three list entry types share id, img and name but differ in their price field, and
 * the group and bargain entries document their ids as activity ids, so an id from one list is not
 * interchangeable with an id from another. Every level has plain getters and setters with no
 * checks, and any list or nested object may be null when absent.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Mall home page: hot products, group buys, bargains and the coupon entry.
 */
public class MallHomeResponseData {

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

    public static class DataBean {

        /**
         * Each list may be null as well as empty, and the three are independent of each other.
         */
        private List<HotProductListBean> hotProductList;
        private List<GroupProductListBean> groupProductList;
        private List<BarginProductBean> barginProduct;
        /**
         * A single coupon summary, not a list; it may be null when absent.
         */
        private CouponBean coupon;

        public List<HotProductListBean> getHotProductList() {
            return hotProductList;
        }

        public void setHotProductList(List<HotProductListBean> hotProductList) {
            this.hotProductList = hotProductList;
        }

        public List<GroupProductListBean> getGroupProductList() {
            return groupProductList;
        }

        public void setGroupProductList(List<GroupProductListBean> groupProductList) {
            this.groupProductList = groupProductList;
        }

        public List<BarginProductBean> getBarginProduct() {
            return barginProduct;
        }

        public void setBarginProduct(List<BarginProductBean> barginProduct) {
            this.barginProduct = barginProduct;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public static class HotProductListBean {

            private int id;
            /**
             * Stored as given; nothing here checks whether it is a full address or a relative
             * path.
             */
            private String img;
            private String name;
            /**
             * A double with no currency or rounding applied here, so showing 12.5 as 12.50 is not
             * done in this class.
             */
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

        /**
         * id is the group activity id.
         */
        public static class GroupProductListBean {

            /**
             * id, img and name repeat those of HotProductListBean, but the classes share no parent
             * type.
             */
            private int id;
            private String img;
            private String name;
            /**
             * groupPrice is a double and saleCount an int, each 0 when not set, so a missing price
             * shows as 0.0.
             */
            private double groupPrice;
            private int saleCount;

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

            public double getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(double groupPrice) {
                this.groupPrice = groupPrice;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
            }
        }

        /**
         * id is the bargain activity id.
         */
        public static class BarginProductBean {

            private int id;
            private String img;
            private String name;
            /**
             * Only the original price is carried, with no floor or current price, so a user's
             * bargained price is not available from this entry.
             */
            private double origPrice;
            /**
             * Primitive int, so a true zero and a missing count read the same.
             */
            private int saleCount;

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

            public double getOrigPrice() {
                return origPrice;
            }

            public void setOrigPrice(double origPrice) {
                this.origPrice = origPrice;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
            }
        }

        /**
         * imageFile may be null.
         */
        public static class CouponBean {

            /**
             * An int count that stays 0 when not set, independent of whether imageFile is present.
             */
            private int couponSize;
            /**
             * Even when the object is present, its filePath may be null, so the chain
             * getImageFile().getFilePath() needs two null checks.
             */
            private ImageFileBean imageFile;

            public int getCouponSize() {
                return couponSize;
            }

            public void setCouponSize(int couponSize) {
                this.couponSize = couponSize;
            }

            public ImageFileBean getImageFile() {
                return imageFile;
            }

            public void setImageFile(ImageFileBean imageFile) {
                this.imageFile = imageFile;
            }

            public static class ImageFileBean {

                /**
                 * A path String as given, with no prefix or host added here.
                 */
                private String filePath;

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }
            }
        }
    }
}
