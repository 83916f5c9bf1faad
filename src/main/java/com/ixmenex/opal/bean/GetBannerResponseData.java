/*
 * Lists banner entries, each holding one image path in filePath.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Banner images.
 */
public class GetBannerResponseData {

    private String msg;
    private int code;
    /**
     * Entries keep the order received; null when the key is missing.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Raw path text as sent; nothing here checks that it is absolute or loadable, and an empty
         * string stays empty.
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
