package com.ixmenex.opal.util;

/**
 * Third-party app ids and secrets. These are placeholders; each deployment puts in its own.
 */
public class Constant {
    public static final String WECHAT_APPID = "wx_placeholder_appid";
    public static final String WECHAT_SECRET = "placeholder_wechat_secret";
    public static final String QQ_APPID = "placeholder_qq_appid";
}
