/*
 * Shows an image in a view from a copy on external storage when one exists, and otherwise falls
 * back to a Glide network load. The helpers extract a file name from a url and decode a bitmap
 * either from a local path or from a url on the calling thread.
 */
package com.jl.shoppingmall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Static fields hold the last url, so only the most recent setImageBitmap call is
 * remembered; the view is only held while that call runs.
 */
public class ImageUtils {
    public static final String PATH = "/mypicture/con/";
    private static String mUrl;
    private static ImageView showImageView;

    //通过Url提取图片名称
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    //优先显示本地图片，否则从网络加载
    public static void setImageBitmap(Context context, String url, ImageView imageView) {
        showImageView = imageView;
        mUrl = url;

        //先判断手机SD卡中是否存在
        Bitmap loacalBitmap = getLoacalBitmap(Environment.getExternalStorageDirectory() + PATH + getFileName(url)); //从本地取图片
        // A missing or undecodable local file yields null here, which sends the load to Glide with
        // the original url.
        if (loacalBitmap != null) {
            showImageView.setImageBitmap(loacalBitmap);
        } else {//从网络取图片
            GlideUtils.loadImage(context, showImageView, url);
        }
        showImageView = null;
    }

    //根据URL获取图片流
    public static Bitmap getBitmapByUrl(String url) {
        Bitmap bitmap = null;
        InputStream is = null;

        // Opens a blocking network stream on the caller's thread. Any exception, including a
        // malformed url, returns null, and decodeStream also returns null for data it cannot
        // decode.
        try {
            is = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(is);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //加载本地图片
    public static Bitmap getLoacalBitmap(String url) {
        // A null path and a missing file both return null. The stream is closed in finally whether
        // or not decoding succeeds.
        if (null != url) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(url);
                return BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (null != fis) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            return null;
        }
    }
}
