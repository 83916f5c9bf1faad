/*
 * Lets the banner load each slide through Glide with the shared center-crop options. A load error
 * shows the error color.
 */
package com.ixmenex.opal.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器，path 为完整的图片地址
 */
public class ImageLoaderUtil extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(ImageUtil.options).into(imageView);
    }
}
