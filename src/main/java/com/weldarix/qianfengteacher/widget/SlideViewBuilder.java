/*
 * Assembles a ViewPager slideshow through chained setters, then build() wires it up: it attaches
 * an adapter over the collected view list, registers this object as the page listener, and
 * inflates indicator dots into the root's ll_dots layout. An optional entrance page, added by
 * showEntrance, gets no dot and hides the dot row while it is shown. Page callbacks recolor the
 * dots. When enabled, they also count settled scrolls on the last page to set a swiped flag. Every
 * setter must run before build(), and setViewPager must have been called.
 */
package com.weldarix.qianfengteacher.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengteacher.R;

import java.util.ArrayList;
import java.util.List;

public class SlideViewBuilder implements ViewPager.OnPageChangeListener {
    private Context globalContext;

    private LayoutInflater layoutInflater;

    /**
     * Pages in display order. build() hands this same list to the adapter, and page index i also
     * indexes dot child i.
     */
    private List<View> views;
    private ViewGroup root;

    private ViewPager viewPager;

    /**
     * Lets the first settled onPageScrolled call run onPageSelected(0) once, so the first dot is
     * highlighted without a user swipe.
     */
    private Boolean isFirstView;

    private Boolean isDotEnabled;

    private LinearLayout dotsLayout;

    private boolean showEntrance;

    private boolean isSwipeLastPageNext;
    private boolean isLastPageSwiped;

    /**
     * Counts consecutive settled scroll callbacks on the last page. Any other scroll callback
     * resets it to zero.
     */
    private int counterPageScroll;


    public SlideViewBuilder(Context context, ViewGroup viewGroup){
        this.root = viewGroup;
        this.globalContext = context;
        this.isFirstView = true;
        this.layoutInflater = LayoutInflater.from(globalContext);
        this.views = new ArrayList<>();
        this.showEntrance = false;
        this.isDotEnabled = false;
    }

    public SlideViewBuilder setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public SlideViewBuilder addView(View view){
        this.views.add(view);
        return this;
    }

    public SlideViewBuilder addCustomView(int layoutId, String string, String fileName, int challengeNumber){
        // Passing root with attachToRoot false gives the view its layout params without attaching
        // it. The adapter attaches it later.
        this.views.add(layoutInflater.inflate(layoutId, root, false));
        return this;
    }

    private int getViewCount(){
        return views.size();
    }

    public SlideViewBuilder swipeLastPageNext() {
        this.isSwipeLastPageNext = true;
        return this;
    }

    public SlideViewBuilder enableIndicator(){
        this.isDotEnabled = true;
        return this;
    }

    public void build(){
        DotViewPagerAdapter pagerAdapter = new DotViewPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // Keeps every page alive, so the adapter's add/remove calls stay rare. For example, 4
        // views give a limit of 3.
        viewPager.setOffscreenPageLimit(this.getViewCount() - 1);

        // dots
        dotsLayout = root.findViewById(R.id.ll_dots);

        if (this.isDotEnabled){
            // The entrance page is excluded: 4 views with an entrance give 3 dots.
            int sizeView = showEntrance ? this.views.size() - 1 : this.views.size();

            for (int i = 0; i < sizeView; i++) {
                View dot = layoutInflater.inflate(R.layout.dot_view, dotsLayout, false);
                // Inserting at index i keeps dot child i matched to page i, which onPageSelected
                // relies on.
                dotsLayout.addView(dot, i);
            }
        }
    }

    // the entrance page is appended as the last page and gets no dot
    public SlideViewBuilder showEntrance(int layoutId){
        // The entrance is appended when this is called, so call it after every addView to keep it
        // last.
        this.showEntrance = true;
        this.views.add(layoutInflater.inflate(layoutId, root, false));
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the initial settled state with zero offset triggers this.
        if (isFirstView && positionOffset == 0 && positionOffsetPixels == 0){
            onPageSelected(0);
            isFirstView = false;
        }

        if (this.isSwipeLastPageNext){
            // Trace with 3 pages, last position 2: the first settled callback at position 2 leaves
            // the counter at 0 and raises it to 1. A second consecutive one sets isLastPageSwiped.
            if (position == getViewCount() -1 && positionOffset == 0f && !isLastPageSwiped){
                if (counterPageScroll != 0){
                    this.isLastPageSwiped = true;
                }
                this.counterPageScroll++;
            }else{
                this.counterPageScroll = 0;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The entrance occupies the last index, so position views.size()-1 hides the dots instead
        // of indexing past them.
        if (showEntrance && position == views.size() -1){
            this.dotsLayout.setVisibility(View.INVISIBLE);
        }else{
            if (this.isDotEnabled){
                this.dotsLayout.setVisibility(View.VISIBLE);
                int sizeView = showEntrance ? this.views.size() - 1 : this.views.size();
                for (int i = 0; i < sizeView; i++) {
                    // Set the color for all dot to unselected
                    this.dotsLayout.getChildAt(i).setBackgroundTintList(ContextCompat.getColorStateList(globalContext, R.color.dot_color));
                }

                // Set the color for current index to selected
                this.dotsLayout.getChildAt(position).setBackgroundTintList(ContextCompat.getColorStateList(globalContext, R.color.dot_selected_color));
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

   /**
    * Serves prebuilt views directly: instantiateItem adds the page's view to the pager and returns
    * that view as its key.
    */
   static class DotViewPagerAdapter extends PagerAdapter {
        private List<View> viewList;

        DotViewPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public int getCount() {
            return this.viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because the key returned by instantiateItem is the page view itself.
            return view == object;
        }


    }
}
