/*
 * Dims or restores a whole activity window by writing alpha into its layout attributes and then
 * applying them back.
 */
package com.ixmenex.opal.util;

import android.app.Activity;
import android.view.WindowManager;

public class ViewUtil {
    /**
     * 设置窗口透明度，弹窗时变暗（0.4f），关闭时恢复（1f）
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
