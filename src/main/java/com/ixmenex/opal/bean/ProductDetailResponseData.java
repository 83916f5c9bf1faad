/*
 * Holds the detail of one product as a tree of nested beans. The outer object wraps a status
 * message, a code and one DataBean. That DataBean holds the ProductBean, a single CommentBean, a
 * comment count, the DeptDescriptionBean, a collected flag and a list of RecommendListBean. A
 * ProductBean carries its specifications, each with its values, and its SKUs, each with its own
 * list of values; the two lists are linked only by position. Every class is a plain mutable holder
 * with getters and setters and no logic.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Detail of one product with its specs, comment summary and recommendations.
 */
public class ProductDetailResponseData {

    private String msg;
    private int code;
    /**
     * data and every nested reference or list below it stay null until set, so code that walks the
     * tree checks each level before going deeper.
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
     * deptDescription may be null; isCollected 0 means not collected.
     */
    public static class DataBean {

        private ProductBean product;
        private CommentBean comment;
        /**
         * commnetCount is a separate int from comment, which holds only one CommentBean, so a
         * count of 12 still comes with one comment object. The getter and setter names follow this
         * spelling, so renaming the field also changes the property name.
         */
        private int commnetCount;
        private DeptDescriptionBean deptDescription;
        /**
         * Kept as an int, not a boolean; only 0 has a meaning given in this code, and no other
         * value is fixed here.
         */
        private int isCollected;
        private List<RecommendListBean> recommendList;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public int getCommnetCount() {
            return commnetCount;
        }

        public void setCommnetCount(int commnetCount) {
            this.commnetCount = commnetCount;
        }

        public DeptDescriptionBean getDeptDescription() {
            return deptDescription;
        }

        public void setDeptDescription(DeptDescriptionBean deptDescription) {
            this.deptDescription = deptDescription;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(int isCollected) {
            this.isCollected = isCollected;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * albumImgs and imgAdvertisement are comma-separated paths; video may be null or "".
         */
        public static class ProductBean {

            private int id;
            private int deptId;
            private String name;
            private String img;
            /**
             * lowPrice is a double with no range check; a product whose price was never set reads
             * 0.0.
             */
            private double lowPrice;
            private int monthlySale;
            /**
             * Splitting on commas turns "a.jpg,b.jpg" into two paths, but "".split(",") yields one
             * empty entry, so an empty value needs a check before its parts are used as paths.
             */
            private String albumImgs;
            private String imgAdvertisement;
            /**
             * A caller has to test both null and isEmpty() before treating the video as present.
             */
            private String video;
            /**
             * Each entry names one specification with its allowed values; the order of this list
             * fixes the position that every SKU's spcVOList follows.
             */
            private List<SpecificationListBean> specificationList;
            /**
             * Each SKU prices one combination of values; a SKU for red in size S carries spcVOList
             * [red, S] with its own id and price.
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

            public int getMonthlySale() {
                return monthlySale;
            }

            public void setMonthlySale(int monthlySale) {
                this.monthlySale = monthlySale;
            }

            public String getAlbumImgs() {
                return albumImgs;
            }

            public void setAlbumImgs(String albumImgs) {
                this.albumImgs = albumImgs;
            }

            public String getImgAdvertisement() {
                return imgAdvertisement;
            }

            public void setImgAdvertisement(String imgAdvertisement) {
                this.imgAdvertisement = imgAdvertisement;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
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

            /**
             * A specification's values carry no id, only the spcVal string, so matching a SKU to
             * chosen values has to compare strings.
             */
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

                /**
                 * Wraps a single value string; it has the same shape as SpcVOListBean but is a
                 * distinct type, so one cannot be passed where the other is expected without
                 * copying spcVal across.
                 */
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
                 * price belongs to this SKU alone; nothing here keeps the product's lowPrice equal
                 * to the smallest SKU price.
                 */
                private double price;
                /**
                 * For specifications [colour, size], the list [red, M] reads colour red and size
                 * M. A list shorter than specificationList leaves the later specifications without
                 * a value on this SKU.
                 */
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
         * One comment shown with the product, holding the commenter's avatar and name, the text,
         * an int score and the labels as JSON text.
         */
        public static class CommentBean {

            private String avatar;
            private String userName;
            private String content;
            /**
             * score is a plain int with no range enforced here.
             */
            private int score;
            /**
             * The labels are kept as raw JSON text; any code that needs them must parse the string
             * itself, and the field is null when unset like any reference here.
             */
            private String commentLabelJson;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getCommentLabelJson() {
                return commentLabelJson;
            }

            public void setCommentLabelJson(String commentLabelJson) {
                this.commentLabelJson = commentLabelJson;
            }
        }

        /**
         * Because the whole block can be absent, getDeptDescription().getName() throws
         * NullPointerException unless getDeptDescription() is checked first.
         */
        public static class DeptDescriptionBean {

            private String name;
            private String icon;
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * A recommended product with id, image, name and lowPrice. It has the same fields as the
         * rows of the category and search list responses but is a separate type, so its values
         * have to be copied field by field to use it as one of those.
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
