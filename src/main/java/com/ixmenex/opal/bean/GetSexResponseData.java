/*
 * Returns the sex choices in data.sexList, each an int code with an image path. The list keeps the
 * reply's order.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * The sex choices of a customization type.
 */
public class GetSexResponseData {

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
         * Null when the reply omits it, so check before iterating.
         */
        private List<SexListBean> sexList;

        public List<SexListBean> getSexList() {
            return sexList;
        }

        public void setSexList(List<SexListBean> sexList) {
            this.sexList = sexList;
        }

        /**
         * sex 0 is man.
         */
        public static class SexListBean {

            /**
             * An int code; a missing sex field also reads as 0, the same as a real 0 entry.
             */
            private int sex;
            /**
             * Raw image path text as sent; nothing here checks it.
             */
            private String sexImg;

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getSexImg() {
                return sexImg;
            }

            public void setSexImg(String sexImg) {
                this.sexImg = sexImg;
            }
        }
    }
}
