/*
 * Holds a reply of msg, an int code and a DataBean with two separate ratio holders, common and
 * custom, each wrapping one double; every level is plain getters and setters with no checks or
 * derived values.
 */
package com.ixmenex.opal.bean;

/**
 * The user's own commission ratios; common or custom is null when not set.
 */
public class GetUserRatioResponseData {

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

        private CommonBean common;
        private CustomBean custom;

        public CommonBean getCommon() {
            return common;
        }

        public void setCommon(CommonBean common) {
            this.common = common;
        }

        public CustomBean getCustom() {
            return custom;
        }

        public void setCustom(CustomBean custom) {
            this.custom = custom;
        }

        public static class CommonBean {

            /**
             * A primitive double, so a ratio that is never set reads as 0.0 rather than null and
             * cannot be told apart from a real zero.
             */
            private double ratio;

            public double getRatio() {
                return ratio;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }
        }

        public static class CustomBean {

            /**
             * Same single field as CommonBean but a separate type, so one cannot be passed where
             * the other is expected.
             */
            private double ratio;

            public double getRatio() {
                return ratio;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }
        }
    }
}
