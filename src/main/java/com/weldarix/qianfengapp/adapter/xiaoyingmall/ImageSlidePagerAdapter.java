/*
 * Pages through a list of image URLs in a ViewPager. It builds one ImageView per page when the
 * pager asks for it and loads the image with Glide. Each page object is the view itself, so
 * isViewFromObject matches by identity, and destroyItem removes that same view from the container.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 图片的滑动适配器
 */
public class ImageSlidePagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageDataList;

    public ImageSlidePagerAdapter(Context context, List<String> imageDataList) {
        this.context = context;
        this.imageDataList = imageDataList;
    }


    @Override
    public int getCount() {
        return imageDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // CENTER_INSIDE scales an image down to fit the page when it is larger, keeping its aspect
        // ratio, and never enlarges a smaller image.
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(imageDataList.get(position)).into(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The view has to be attached here because ViewPager only keeps the returned object.
        // destroyItem later detaches this same view.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * getItemPosition returns POSITION_NONE, so pages that already exist are rebuilt by this
     * notify with the new images.
     */
    public void resetDataList(List<String> imagrUrlList) {
        this.imageDataList = imagrUrlList;
        notifyDataSetChanged();
    }

}
