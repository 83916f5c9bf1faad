/*
 * Lists bank choices, each reduced to a single dictLabel string.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * The banks a card can be bound with.
 */
public class GetBankResponseData {

    private String msg;
    private int code;
    /**
     * Null when the key is missing.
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
         * The only value per entry, so a choice is identified by its label text alone; two equal
         * labels cannot be told apart.
         */
        private String dictLabel;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }
    }
}
