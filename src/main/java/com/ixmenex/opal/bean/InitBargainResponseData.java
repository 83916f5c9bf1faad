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

    public static class DataBean {

        private List<RecordListBean> recordList;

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
            private int isOwner;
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
