/*
 * Carries the msg and code envelope around a DataBean for a signed-in session: a token, int ids
 * and flags, the profile in SysUserVOBean with nested department and role, a chat account in
 * EasemobBean, and a BindUserBean. Every level has getters and setters with no checks, so a caller
 * that changes one field must keep related fields consistent itself. Nested objects may be null
 * when absent, so a chain such as getData().getSysUserVO().getDept().getDeptName() can throw
 * NullPointerException at any step.
 */
package com.ixmenex.opal.bean;

/**
 * Login answer; the whole object is kept as Gson JSON in the userInfo preferences.
 */
public class LoginResponseData {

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
     * isBind 0 means the third-party account has no phone yet; openSystemType is set by the app.
     */
    public static class DataBean {

        /**
         * Stored as given; nothing here checks that it is present or non-empty.
         */
        private String token;
        /**
         * Has a setter like the other fields, so it can be written after the object is built; as a
         * primitive int it reads 0 until something sets it.
         */
        private int openSystemType;
        private int brandDeptID;
        /**
         * Primitive int, so a reply that lacks it reads 0, the value that marks an account with no
         * phone; a missing flag and an unbound account look alike.
         */
        private int isBind;
        /**
         * Any of these three nested objects may be null when absent, and each needs a check before
         * its getters are called.
         */
        private SysUserVOBean sysUserVO;
        private EasemobBean easemob;
        private BindUserBean bindUser;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getOpenSystemType() {
            return openSystemType;
        }

        public void setOpenSystemType(int openSystemType) {
            this.openSystemType = openSystemType;
        }

        public int getBrandDeptID() {
            return brandDeptID;
        }

        public void setBrandDeptID(int brandDeptID) {
            this.brandDeptID = brandDeptID;
        }

        public int getIsBind() {
            return isBind;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public SysUserVOBean getSysUserVO() {
            return sysUserVO;
        }

        public void setSysUserVO(SysUserVOBean sysUserVO) {
            this.sysUserVO = sysUserVO;
        }

        public EasemobBean getEasemob() {
            return easemob;
        }

        public void setEasemob(EasemobBean easemob) {
            this.easemob = easemob;
        }

        public BindUserBean getBindUser() {
            return bindUser;
        }

        public void setBindUser(BindUserBean bindUser) {
            this.bindUser = bindUser;
        }

        /**
         * userCd is "" until the wallet account exists.
         */
        public static class SysUserVOBean {

            /**
             * userId and deptId are primitive ints, so missing ids read as 0 instead of failing.
             */
            private int userId;
            private int deptId;
            private String userCd;
            private String userName;
            private String phonenumber;
            private String avatar;
            private String signature;
            /**
             * Account and profile strings are stored as given, with no trimming or format checks.
             */
            private String wechatAccount;
            private String cardAccount;
            /**
             * This user's shareCode and the one in BindUserBean are separate fields; nothing here
             * links or compares them.
             */
            private String shareCode;
            /**
             * An int code with no enum or range check, reading 0 when not set.
             */
            private int completeStatus;
            /**
             * dept and sysRole are separate nested objects, and either may be null without the
             * other.
             */
            private DeptBean dept;
            private SysRoleBean sysRole;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public String getUserCd() {
                return userCd;
            }

            public void setUserCd(String userCd) {
                this.userCd = userCd;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhonenumber() {
                return phonenumber;
            }

            public void setPhonenumber(String phonenumber) {
                this.phonenumber = phonenumber;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getWechatAccount() {
                return wechatAccount;
            }

            public void setWechatAccount(String wechatAccount) {
                this.wechatAccount = wechatAccount;
            }

            public String getCardAccount() {
                return cardAccount;
            }

            public void setCardAccount(String cardAccount) {
                this.cardAccount = cardAccount;
            }

            public String getShareCode() {
                return shareCode;
            }

            public void setShareCode(String shareCode) {
                this.shareCode = shareCode;
            }

            public int getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(int completeStatus) {
                this.completeStatus = completeStatus;
            }

            public DeptBean getDept() {
                return dept;
            }

            public void setDept(DeptBean dept) {
                this.dept = dept;
            }

            public SysRoleBean getSysRole() {
                return sysRole;
            }

            public void setSysRole(SysRoleBean sysRole) {
                this.sysRole = sysRole;
            }

            public static class DeptBean {

                /**
                 * The department is reduced to its name; no department id is kept at this level.
                 */
                private String deptName;

                public String getDeptName() {
                    return deptName;
                }

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }
            }

            /**
             * roleKey "common" is a consumer.
             */
            public static class SysRoleBean {

                /**
                 * Any String is accepted; a comparison with equals against the described value
                 * matches only exactly, including case.
                 */
                private String roleKey;

                public String getRoleKey() {
                    return roleKey;
                }

                public void setRoleKey(String roleKey) {
                    this.roleKey = roleKey;
                }
            }
        }

        /**
         * The chat account.
         */
        public static class EasemobBean {

            /**
             * The chat user id is an int separate from SysUserVOBean.userId; nothing in this class
             * ties the two together.
             */
            private int userId;
            private String password;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }

        /**
         * The user this one is bound to.
         */
        public static class BindUserBean {

            /**
             * Only the bound user's shareCode is carried, with no id or name.
             */
            private String shareCode;

            public String getShareCode() {
                return shareCode;
            }

            public void setShareCode(String shareCode) {
                this.shareCode = shareCode;
            }
        }
    }
}
