/*
 * Holds one subordinate's record inside a msg/code envelope: identity and role, dept, contact and
 * store codes, the payout accounts for Alipay, WeChat and a bank card, the entry time and the
 * cooperation status. Every field has a plain getter and setter with no checks, so unset Strings
 * read null and unset ints read 0.
 */
package com.ixmenex.opal.bean;

/**
 * Detail of a subordinate user; data may be null.
 */
public class SubordinateDetailResponseData {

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
     * cooperationStatus 0 means no longer cooperating.
     */
    public static class DataBean {

        /**
         * User id; 0 when unset, which cannot be told apart from a real 0.
         */
        private int userId;
        /**
         * Role as a String key; compare it with equals, since == compares references.
         */
        private String roleKey;
        private String name;
        private String deptName;
        /**
         * Phone kept as a String, so leading zeros and a leading plus sign survive.
         */
        private String phone;
        private String storeCode;
        private String organizationCode;
        /**
         * Alipay, WeChat and card fields are independent Strings; any of them may be null when
         * that channel is not filled.
         */
        private String alipayAccount;
        private String wechatAccount;
        /**
         * Card holder name, account and bank form one set held in three fields; nothing here
         * checks that they are filled together.
         */
        private String cardUserName;
        private String cardAccount;
        private String cardBank;
        /**
         * Entry time as unparsed text.
         */
        private String entryTime;
        /**
         * Reads 0 both for the stated no-longer-cooperating value and when the field was never
         * set, so an absent value looks the same as 0.
         */
        private int cooperationStatus;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRoleKey() {
            return roleKey;
        }

        public void setRoleKey(String roleKey) {
            this.roleKey = roleKey;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getWechatAccount() {
            return wechatAccount;
        }

        public void setWechatAccount(String wechatAccount) {
            this.wechatAccount = wechatAccount;
        }

        public String getCardUserName() {
            return cardUserName;
        }

        public void setCardUserName(String cardUserName) {
            this.cardUserName = cardUserName;
        }

        public String getCardAccount() {
            return cardAccount;
        }

        public void setCardAccount(String cardAccount) {
            this.cardAccount = cardAccount;
        }

        public String getCardBank() {
            return cardBank;
        }

        public void setCardBank(String cardBank) {
            this.cardBank = cardBank;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public int getCooperationStatus() {
            return cooperationStatus;
        }

        public void setCooperationStatus(int cooperationStatus) {
            this.cooperationStatus = cooperationStatus;
        }
    }
}
