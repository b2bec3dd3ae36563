/*
 * Supplies a ViewPager with one full-size image page per ad item, loading each picture with Glide
 * from the shared media base prefix plus the item's image path. Each page is a new ImageView that
 * is added to the container and also returned as the page key. destroyItem removes that view
 * again. updateData swaps the list, and the notify it sends rebuilds every page.
 */
package com.weldarix.qianfengapp.adapter.avmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.avmodel.AdItem;

import java.util.List;

public class AdsPagerAdapter extends PagerAdapter {

    /**
     * Held by reference and may be replaced by updateData; getCount reads its size directly, while
     * getRealCount returns 0 for null.
     */
    private List<AdItem> adList;
    private Context context;

    public AdsPagerAdapter(Context context, List<AdItem> adList) {
        this.context = context;
        this.adList = adList;
    }

    @Override
    public int getCount() {
        return adList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built for every page and none is reused, so no image from an earlier page
        // can linger.
        ImageView imageView = new ImageView(context);
        AdItem adItem = adList.get(position);
        // A null item or a null image path leaves the page as a blank view.
        if (adItem != null && adItem.getImageUrl() != null) {
            Glide.with(context).load(FlagData.MEDIA_RESOURCE_URL + adItem.getImageUrl()).into(imageView);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        container.addView(imageView);
        // Returning the view itself is what lets isViewFromObject match page and key by identity.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt on every notify so they always show the current list.
        return POSITION_NONE;
    }

    public int getRealCount() {
        return adList != null ? adList.size() : 0;
    }

    public void updateData(List<AdItem> newList) {
        this.adList = newList;
        notifyDataSetChanged();
    }
}
