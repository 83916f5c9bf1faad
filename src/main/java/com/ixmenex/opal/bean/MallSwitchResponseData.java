/*
 * Holds a response of a message, an int code and a nested object with a single string switch; the
 * getters return the stored values unchanged.
 */
package com.ixmenex.opal.bean;

/**
 * Shop switch: data.shopSwitch "0" shows the mall tab.
 */
public class MallSwitchResponseData {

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
         * This is a string, so test it with "0".equals(shopSwitch), which gives false when the
         * field is null; getData().getShopSwitch() throws if data was never set.
         */
        private String shopSwitch;

        public String getShopSwitch() {
            return shopSwitch;
        }

        public void setShopSwitch(String shopSwitch) {
            this.shopSwitch = shopSwitch;
        }
    }
}
