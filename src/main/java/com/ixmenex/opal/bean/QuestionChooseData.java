/*
 * Carries a status message and code with a list of DataBean choices, each with an id, a name and
 * an icon, all as plain mutable fields behind accessors. The list is held by reference, so changes
 * made through getData show up in this object.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * Questionnaire product types the user may choose.
 */
public class QuestionChooseData {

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

    /**
     * id is the questionnaireProductTypeId.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * icon is stored as given, with no check, and reads null when unset.
         */
        private String icon;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
