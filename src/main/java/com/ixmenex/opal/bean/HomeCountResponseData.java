/*
 * Exposes getters only, with no setters or declared constructor, so its fields can be given values
 * only by code that writes fields directly, such as a reflection-based JSON mapper.
 */
package com.ixmenex.opal.bean;

/**
 * Counts on the management dashboard for the signed-in user's department.
 */
public class HomeCountResponseData {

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

        /**
         * Each counter is a primitive int, so one that is never set reads 0 and looks the same as
         * a true count of zero.
         */
        private int mallOrderNum;
        private int notReportNum;
        private int personnelNum;
        private int consumerNum;

        public int getMallOrderNum() {
            return mallOrderNum;
        }

        public int getNotReportNum() {
            return notReportNum;
        }

        public int getPersonnelNum() {
            return personnelNum;
        }

        public int getConsumerNum() {
            return consumerNum;
        }
    }
}
