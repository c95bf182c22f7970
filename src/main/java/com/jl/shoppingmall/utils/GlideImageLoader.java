/*
 * Lets the banner library load each banner image through GlideUtils.loadCornerRadiusImage, the
 * corner-radius image loader.
 */
package com.jl.shoppingmall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * @描述：banner 图片加载
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner library passes the path as an Object, which must be a String here; a
        // non-String path throws ClassCastException.
        GlideUtils.loadCornerRadiusImage(context, imageView, (String) path);
    }
}
