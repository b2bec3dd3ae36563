/*
 * Converts bitmaps to encoded bytes and loads images into ImageViews through the GlideApp entry
 * point. The byte converters compress into an in-memory stream. Each loader builds one Glide
 * request from a URL or a drawable resource, optionally with scaling, a shared placeholder and
 * error image, or caching turned off.
 */
package com.weldarix.qianfengteacher.utils.other_related;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.microsoft.baseframework.utils.other_related.GlideApp;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    public static byte[] bitmapToByteArray(Bitmap bitmap,boolean needRecycle){

        //将图片转化为byte数组
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; recycling only after compress
        // keeps the pixels available while they are encoded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }


    public static byte[] bitmapToByteArrayWithCompress(Bitmap bitmap,int length){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,output);
        byte[] result = output.toByteArray();
        int quality = 100;
        // Steps the JPEG quality down by 10 until the bytes fit: 100, 90, and so on down to 10.
        // When quality would reach 0, the loop stops and returns the quality-10 result, even if it
        // is still larger than length.
        while (result.length > length){
            // Clears the earlier output so that each attempt's bytes are not appended to the last
            // one.
            output.reset();
            quality -= 10;
            if (quality <= 0){
                break;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG,quality,output);
            result = output.toByteArray();
        }
        return result;
    }

    public static void loadImageToImageView(Context context, String url, ImageView imageView){
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void loadImageToImageView(Context context, String url, ImageView imageView, ImageView.ScaleType scaleType){
        RequestOptions options = new RequestOptions();
        // Only CENTER_CROP and the three FIT modes change the options; any other scale type loads
        // with Glide's defaults.
        switch (scaleType){
            case CENTER_CROP:
                options.centerCrop();
                break;
            case FIT_CENTER:
            case FIT_END:
            case FIT_START:
                options.fitCenter();
                break;
        }


        GlideApp.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImageToImageView(Context context, int drawableId, ImageView imageView){
        GlideApp.with(context).load(drawableId).into(imageView);
    }

    public static void loadImageToImageView(Context context, String url, int errorPlaceHolder, ImageView imageView){
        GlideApp.with(context)
                .load(url)
                .placeholder(errorPlaceHolder)
                .error(errorPlaceHolder)
                .into(imageView);
    }

    public static void loadImageToImageView(Context context, String url, int errorPlaceHolder, ImageView imageView, boolean skipMemoryCache){
       // One flag controls both caches: true skips the memory cache and stores nothing on disk,
       // while false uses the memory cache and caches all versions on disk.
       GlideApp.with(context)
                .load(url)
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(skipMemoryCache ? DiskCacheStrategy.NONE: DiskCacheStrategy.ALL)
                .placeholder(errorPlaceHolder)
                .error(errorPlaceHolder)
                .into(imageView);
    }

    public static void loadImageToImageView(Context context, int drawableId, int errorPlaceHolder, ImageView imageView){
        GlideApp.with(context)
                .load(drawableId)
                .placeholder(errorPlaceHolder)
                .error(errorPlaceHolder)
                .into(imageView);
    }

}
