/*
 * Carries a reply of msg, code and data around one bargain record and its list of help records.
 * The envelope and each RecordListBean have getters and setters. DataBean has getters only, apart
 * from setRecordList, so its other fields can be filled only by code that writes fields directly,
 * such as a reflection-based JSON mapper. Only the record list can be replaced from code.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * A bargain with the friends who helped it.
 */
public class InitBargainResponseData {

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
     * One user's bargain: price falls from origPrice towards floorPrice as friends help, until
     * invalidTime. status 0 bargaining, 1 success, 2 failed.
     */
    public static class DataBean {

        private int barginActivityUserId;
        private int barginActivityId;
        private int productId;
        private String productName;
        private String productImg;
        /**
         * The three prices are independent doubles; nothing here checks that price lies between
         * floorPrice and origPrice.
         */
        private double origPrice;
        private double floorPrice;
        private double price;
        /**
         * A raw String; any parsing or comparison against the clock happens outside this class.
         */
        private String invalidTime;
        /**
         * Plain int with no enum or range check, so codes outside the three described pass
         * through, and a missing value reads 0, the same as bargaining.
         */
        private int status;
        /**
         * Null if never set; an empty list and a null list are separate states for callers.
         */
        private List<RecordListBean> recordList;

        public int getBarginActivityUserId() {
            return barginActivityUserId;
        }

        public int getBarginActivityId() {
            return barginActivityId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public double getOrigPrice() {
            return origPrice;
        }

        public double getFloorPrice() {
            return floorPrice;
        }

        public double getPrice() {
            return price;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public int getStatus() {
            return status;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * isOwner 0 marks a helper.
         */
        public static class RecordListBean {

            private String avatar;
            private String userName;
            /**
             * An int rather than a boolean, so nothing limits it to two values; every nonzero
             * value counts as not a helper under the 0 rule.
             */
            private int isOwner;
            /**
             * Held as a double, so adding several amounts can drift: 0.1 + 0.2 gives
             * 0.30000000000000004 rather than 0.3.
             */
            private double barginAmount;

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

            public int getIsOwner() {
                return isOwner;
            }

            public void setIsOwner(int isOwner) {
                this.isOwner = isOwner;
            }

            public double getBarginAmount() {
                return barginAmount;
            }

            public void setBarginAmount(double barginAmount) {
                this.barginAmount = barginAmount;
            }
        }
    }
}
