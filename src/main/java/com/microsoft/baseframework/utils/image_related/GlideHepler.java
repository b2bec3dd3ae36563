package com.microsoft.baseframework.utils.image_related;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weldarix.qianfengteacher.R;

/**
 * Static helpers that load an image into an ImageView through Glide, cropped to a circle or given
 * rounded corners.
 */
public class GlideHepler {

    /**
     * 加载圆形图片
     *
     * @param context
     * @param resId
     * @param imageView
     */
    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        // Glide resolves the resource itself (a drawable or a plain colour), and disk caching is
        // off, so only Glide's memory cache can reuse the result.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false);
        ((RequestBuilder) Glide.with(context).load(resId)
                .fitCenter())
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param bitmap
     * @param imageView
     */
    public static void loadCircleImage(Context context, Bitmap bitmap, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false);
        ((RequestBuilder) Glide.with(context).load(bitmap)
                .fitCenter())
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Only the URL overload caches to disk (ALL), so loading the same URL again can avoid the
        // network.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        ((RequestBuilder) Glide.with(context).load(url)
                .fitCenter())
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadCircleImageWithoutCache(Context context, String url, ImageView imageView) {
        // Both caches are bypassed, so every call fetches the URL again; the bear drawable shows
        // while loading and also when the load fails.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.bear_two)
                .error(R.drawable.bear_two)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        ((RequestBuilder) Glide.with(context).load(url)
                .fitCenter())
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param resId
     * @param radius
     * @param imageView
     */
    public static void loadCircleBendImage(Context context, int resId, int radius, ImageView imageView) {
        // RoundedCorners takes its radius in pixels, not dp.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        ((RequestBuilder) Glide.with(context).load(BitmapFactory.decodeResource(context.getResources(), resId))
                .fitCenter())
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形图片, kept in both caches and shown without the fade, so that list rows that are
     * bound again keep their picture without flicker.
     *
     * @param context
     * @param model a drawable resource id or an image URL
     * @param imageView
     */
    public static void loadCircleImageCache(Context context, Object model, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate();
        Glide.with(context).load(model)
                .apply(options)
                .into(imageView);
    }
}
