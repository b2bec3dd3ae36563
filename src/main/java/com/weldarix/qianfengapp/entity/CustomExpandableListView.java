/*
 * Measures an ExpandableListView so that it takes the full height of all its rows rather than a
 * scrollable window, which lets it sit inside a scrolling parent; the four constructors only pass
 * their arguments on to the platform view.
 */
package com.weldarix.qianfengapp.entity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * expandableListView嵌套在ScrollView时会出现显示不全问题。
 * 方法思路：
 * 解决思路就是计算出每一个ExpandableListView需要显示的高度，设置给ExpandableListView来
 * 达到目的
 * ExpandableListView onMeasure 没有获取它应该显示的高度。
 * 因此需要继承 ExpandableListView，重写 onMeasure
 */

public class CustomExpandableListView extends ExpandableListView {
    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public CustomExpandableListView(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle,int defStyleRes){
        super(context,attrs,defStyle,defStyleRes);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced with AT_MOST and the largest size that fits the 30-bit size
        // field of a MeasureSpec, so the list measures and reports the total height of its
        // content.
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST));
    }
}
