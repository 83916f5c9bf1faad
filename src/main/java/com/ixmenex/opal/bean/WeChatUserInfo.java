/*
 * Holds openid, nickname, sex and avatar URL of a WeChat user as plain getter and setter pairs,
 * without the msg and code fields the other beans carry.
 */
package com.ixmenex.opal.bean;

/**
 * WeChat user info (sns/userinfo), no envelope.
 */
public class WeChatUserInfo {

    /**
     * openid as a String; null until set.
     */
    private String openid;
    private String nickname;
    /**
     * sex as an int; 0 when never set.
     */
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
