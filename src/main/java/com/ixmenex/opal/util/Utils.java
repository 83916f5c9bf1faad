package com.ixmenex.opal.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Utils {
    /**
     * Request code for startActivityForResult, also the result code of the coupon screen.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * Result code of a screen that saved something.
     */
    public static final int RESPONSE_CODE = 201;

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 是否为手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
