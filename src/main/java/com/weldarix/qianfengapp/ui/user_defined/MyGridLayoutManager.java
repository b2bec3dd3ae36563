/*
 * Grid layout manager that behaves like GridLayoutManager except that it reports it cannot scroll
 * vertically.
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {


    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * With false, RecyclerView does not scroll the grid vertically on drag or fling, whatever the
     * orientation.
     */
    @Override
    public boolean canScrollVertically() {
        //关闭纵向滑动
        return false;
    }
}
