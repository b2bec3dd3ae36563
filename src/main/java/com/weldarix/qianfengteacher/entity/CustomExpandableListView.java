/*
 * Makes an ExpandableListView ask for as much height as its rows need, so a parent such as a
 * scroll view shows every row rather than a short scrolling window.
 */
package com.weldarix.qianfengteacher.entity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {
    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // measure with the largest height so all groups are shown when nested in a scroll view
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The spec above uses Integer.MAX_VALUE >> 2 (536870911) because a MeasureSpec keeps its
        // mode in the top two bits and the size in the rest. AT_MOST lets the list take only the
        // height its rows need.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
