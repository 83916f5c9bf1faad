/*
 * Holds a message, an int code and a nested object of five independent int counters, each read and
 * written on its own.
 */
package com.ixmenex.opal.bean;

/**
 * Order counts per status for the user centre.
 */
public class OrderNumberResponseData {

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
     * getData() is null until set, so read the counters only after checking it.
     */
    public static class DataBean {

        /**
         * All five counters default to 0, so an unset counter looks the same as a real count of
         * zero.
         */
        private int nopayNum;
        private int nosendNum;
        private int noreceiveNum;
        private int nocommentNum;
        /**
         * The counters are independent and nothing here sums them, so a total such as 2 + 1 + 0 +
         * 3 + 1 = 7 is computed by callers.
         */
        private int nogroupNum;

        public int getNopayNum() {
            return nopayNum;
        }

        public void setNopayNum(int nopayNum) {
            this.nopayNum = nopayNum;
        }

        public int getNosendNum() {
            return nosendNum;
        }

        public void setNosendNum(int nosendNum) {
            this.nosendNum = nosendNum;
        }

        public int getNoreceiveNum() {
            return noreceiveNum;
        }

        public void setNoreceiveNum(int noreceiveNum) {
            this.noreceiveNum = noreceiveNum;
        }

        public int getNocommentNum() {
            return nocommentNum;
        }

        public void setNocommentNum(int nocommentNum) {
            this.nocommentNum = nocommentNum;
        }

        public int getNogroupNum() {
            return nogroupNum;
        }

        public void setNogroupNum(int nogroupNum) {
            this.nogroupNum = nogroupNum;
        }
    }
}
