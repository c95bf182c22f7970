/*
 * Wraps Glide so screens can load a URL or resource id into an ImageView with shared settings.
 * Each load method starts from GlideApp.with(context), which ties the request to that context's
 * lifecycle, sets placeholder and fallback images where given, and hands the request to the view.
 * Most loads use normal priority and cache both the source and the decoded image on disk. The GIF
 * load instead uses high priority and caches only the decoded result. The other methods act on the
 * same context's request manager or Glide instance to pause, resume or clear caches.
 */
package com.jl.shoppingmall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jl.shoppingmall.GlideApp;
import com.jl.shoppingmall.utils.transformation.RoundedCornersTransformation;

/**
 * 图片加载类
 */

public class GlideUtils {

    /**
     * Fraction of full size for the preview passed to thumbnail(): 0.5 loads a half-width,
     * half-height copy, so a 400x300 image gives a 200x150 preview that shows until the full image
     * arrives.
     */
    private static final float THUMB_SIZE = 0.5f;//微缩图倍率
    private static final int CORNER_RADIUS = 15;//圆角角度
    private static final int BLUR_VALUE = 20;//模糊值

    /**
     * Bare load: no placeholder, fallback or error drawable is set, so a null url gives the view
     * nothing to show.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url)
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);//加载图片地址
    }

    /**
     * One resource id serves as the placeholder while loading and as the fallback when url is
     * null, so a null url leaves that same image in the view.
     */
    public static void loadImage(Context context, ImageView imageView, String url, Integer fallbackImage) {
        GlideApp.with(context).load(url)
                .placeholder(fallbackImage)//占位图
                .fallback(fallbackImage)//地址为空时显示的图
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);//加载图片地址
    }

    public static void loadImage(Context context, ImageView imageView, Integer resId) {
        GlideApp.with(context).load(resId)
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);//加载图片地址
    }

    public static void loadImage(Context context, ImageView imageView, Integer resId, Integer fallbackImage) {
        GlideApp.with(context).load(resId)
                .placeholder(fallbackImage)//占位图
                .fallback(fallbackImage)//地址为空时显示的图
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);//加载图片地址
    }

    /**
     * Same as the resource-id fallback overload, but takes a Drawable the caller already holds
     * instead of a resource id.
     */
    public static void loadImage(Context context, ImageView imageView, String url, Drawable fallbackImage) {
        GlideApp.with(context).load(url)
                .placeholder(fallbackImage)//占位图
                .fallback(fallbackImage)//地址为空时显示的图
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);//加载图片地址
    }

    /**
     * thumbnail(THUMB_SIZE) runs a smaller request for the same url alongside the full one. The
     * thumbnail shows only if it finishes first, and the full image replaces it when ready.
     */
    public static void loadThumbnailImage(Context context, ImageView imageView, String url, Integer fallbackImage) {
        GlideApp.with(context).load(url)
                .placeholder(fallbackImage)//占位图
                .fallback(fallbackImage)//地址为空时显示的图
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(THUMB_SIZE)//微缩图
                .into(imageView);//加载图片地址
    }

    //圆角图
    public static void loadCornerRadiusImage(Context context, ImageView imageView, String url, Integer fallbackImage) {
        // The rounded-corner transformation runs on the decoded bitmap before display, with
        // CORNER_RADIUS passed for both constructor arguments.
        GlideApp.with(context).load(url)
                .placeholder(fallbackImage)//占位图
                .fallback(fallbackImage)//地址为空时显示的图
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CORNER_RADIUS, CORNER_RADIUS)))
                .into(imageView);
    }

    public static void loadCornerRadiusImage(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url)
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CORNER_RADIUS, CORNER_RADIUS)))
                .into(imageView);
    }

    //自定义大小图
    public static void loadOverrideImage(Context context, ImageView imageView, String url, int width, int height, Integer fallbackImage) {
        // override fixes the decode size in pixels instead of taking it from the view's measured
        // size, so a 200x200 request decodes at 200x200 even when the view is larger.
        GlideApp.with(context).load(url)
                .placeholder(fallbackImage)//占位图
                .fallback(fallbackImage)//地址为空时显示的图
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)/* Width and height in pixels*/
                .into(imageView);
    }

    //GIF图
    public static void loadGifImage(Context context, ImageView imageView, String url, Integer fallbackImage) {
        // asGif makes the request decode an animated GIF. RESOURCE caches only the decoded result,
        // not the original download.
        GlideApp.with(context).asGif().load(url)
                .placeholder(fallbackImage)//占位图
                .fallback(fallbackImage)//地址为空时显示的图
                .priority(Priority.HIGH)//优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    //恢复请求
    public static void resumeRequests(Context context) {
        // Restarts requests held back by pauseRequests on the same context's request manager.
        GlideApp.with(context).resumeRequests();
    }

    //暂停请求
    public static void pauseRequests(Context context) {
        // Holds back pending loads of this context's request manager until resumeRequests is
        // called for the same context.
        GlideApp.with(context).pauseRequests();
    }

    //清除硬盘缓存     在子线程中执行
    public static void clearDiskCache(final Context context) {
        // Glide's clearDiskCache must run off the main thread, so each call starts a new
        // background thread. The method returns before the cache is actually cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GlideApp.get(context).clearDiskCache();
            }
        }).start();

    }

    //清除内存缓存
    public static void clearMemory(Context context) {
        // Unlike the disk cache, memory is cleared on the calling thread, which Glide expects to
        // be the main thread.
        GlideApp.get(context).clearMemory();
    }

}
