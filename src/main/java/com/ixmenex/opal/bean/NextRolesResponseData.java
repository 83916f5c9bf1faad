/*
 * Holds a reply listing roles: a message, an int code and a list of label and key string pairs,
 * returned and stored by reference.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Roles the user may create below itself.
 */
public class NextRolesResponseData {

    private String msg;
    private int code;
    /**
     * Null until set; an empty list and a null list need separate checks before iterating.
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

    /**
     * dictValue is the role key.
     */
    public static class DataBean {

        /**
         * Paired with dictValue; only the value is the key, so match roles on dictValue rather
         * than on this label.
         */
        private String dictLabel;
        private String dictValue;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
