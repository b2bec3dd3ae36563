package com.weldarix.qianfengteacher.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldarix.qianfengteacher.R;

/**
 * Glide loading for the chat pictures: a local path or url, with the failed-image picture.
 */
public class GlideUtils {

    public static void loadChatImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().error(R.mipmap.default_img_failed))
                .into(imageView);
    }
}
