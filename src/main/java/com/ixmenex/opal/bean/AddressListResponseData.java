/*
 * Carries the user's receipt addresses as a code, a message and a list of address rows. Each row
 * is a DataBean whose getters and setters only store and return values, with no checks or
 * conversion, so an empty contact, phone or detail passes through unchanged.
 */
package com.ixmenex.opal.bean;

import java.util.List;

/**
 * The user's receipt addresses.
 */
public class AddressListResponseData {

    private String msg;
    private int code;
    /**
     * Stays null until set or read from an answer that carries it, so callers check for null
     * before iterating.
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
     * One address. DataBean also travels between screens as Gson JSON.
     */
    public static class DataBean {

        /**
         * The address id as a primitive int; a missing key leaves 0, which cannot be told apart
         * from a real id of 0.
         */
        private int id;
        private String contact;
        private String phone;
        /**
         * The city and the detailed address are kept as two separate strings; nothing here joins
         * them into one line.
         */
        private String city;
        private String detail;
        /**
         * 1 marks the default address.
         */
        private int defaultStatus;
        /**
         * 0 is sir, anything else lady.
         */
        private int sex;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getDefaultStatus() {
            return defaultStatus;
        }

        public void setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
