/*
 * Shared, mutable static option sets. Changing one field here changes every load that uses it.
 */
package com.ixmenex.opal.util;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixmenex.opal.R;

/**
 * Glide 加载选项：options 普通图片，avatarOptions 圆形头像，options_full 原图
 */
public class ImageUtil {
    public static RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.color_f8)
            .error(R.color.color_cf);

    public static RequestOptions avatarOptions = new RequestOptions()
            .circleCrop()
            .placeholder(R.color.color_cf)
            .error(R.color.color_cf);

    /**
     * SIZE_ORIGINAL loads the source's full pixel size instead of scaling to the target view.
     */
    public static RequestOptions options_full = new RequestOptions()
            .override(Target.SIZE_ORIGINAL)
            .placeholder(R.color.color_f8)
            .error(R.color.color_cf);
}
