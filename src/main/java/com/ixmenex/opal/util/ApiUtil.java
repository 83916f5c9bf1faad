package com.ixmenex.opal.util;

public class ApiUtil {
    /**
     * Sent as the "lang" header and as the lang parameter of share links.
     */
    public static final String BASE_LANGUAGE = "zh_CN";
    /**
     * Share page; callers append the query string. MainActivity's intent filter opens these links.
     */
    public static final String BASE_SHARE_URL = "https://opal.example/share";
}
