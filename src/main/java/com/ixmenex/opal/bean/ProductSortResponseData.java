/*
 * Holds a status message and code with a list of categories, each a DataBean with an id and a
 * name, as plain mutable fields behind accessors. The list stays null until set and keeps the
 * order it was given in.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Product categories, one tab each.
 */
public class ProductSortResponseData {

    private String msg;
    private int code;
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
         * id is a primitive int, so a category whose id was never set reads 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
