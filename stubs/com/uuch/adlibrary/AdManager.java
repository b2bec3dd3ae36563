// Stand-in for the adlibrary's AdManager (not served here): shows the given images as swipeable
// pages in a dialog over the screen, with a close button.
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public class AdManager {

    private static final String RES_PREFIX = "res://as/";

    private final Activity activity;
    private final List<AdInfo> adInfos;
    private boolean overScreen;
    private double speed = 1.0;
    private ViewPager.PageTransformer pageTransformer;
    private View.OnClickListener onCloseClickListener;

    public AdManager(Activity activity, List<AdInfo> adInfos) {
        this.activity = activity;
        this.adInfos = adInfos;
    }

    /** Whether each image is stretched to fill its page, rather than shown whole. */
    public AdManager setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    /** How fast the dialog comes in: 1 takes 400 ms, larger is faster. */
    public AdManager setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        this.pageTransformer = transformer;
        return this;
    }

    public AdManager setOnCloseClickListener(View.OnClickListener listener) {
        this.onCloseClickListener = listener;
        return this;
    }

    /**
     * Shows the pages. animType gives the side the dialog comes in from: a negative value from
     * below, a positive one from above, 0 only fades in.
     */
    public void showAdDialog(int animType) {
        if (activity.isFinishing() || adInfos == null || adInfos.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new AdPagerAdapter());
        if (pageTransformer != null) {
            pager.setPageTransformer(true, pageTransformer);
        }
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.75f);
        content.addView(pager, new LinearLayout.LayoutParams(width, (int) (width * 4f / 3f)));

        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCloseClickListener != null) {
                onCloseClickListener.onClick(v);
            }
        });
        content.addView(close, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();

        long duration = (long) (400 / Math.max(0.1, speed));
        content.setAlpha(0f);
        content.setTranslationY(Integer.signum(-animType) * 200 * density);
        content.animate().alpha(1f).translationY(0f).setDuration(duration).start();
    }

    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return adInfos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(activity);
            image.setScaleType(overScreen ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
            String source = adInfos.get(position).getActivityImg();
            // Drawable ids after the prefix are set directly and other sources go to Glide here,
            // whereas the library loads its pages with Fresco.
            if (source != null && source.startsWith(RES_PREFIX)) {
                image.setImageResource(Integer.parseInt(source.substring(RES_PREFIX.length())));
            } else if (source != null) {
                Glide.with(activity).load(source).into(image);
            }
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
