/*
 * Keeps the parent from taking over a gesture once it starts on the pager, and declines to
 * intercept mostly horizontal drags, so those reach the pager's children instead.
 */
package com.weldarix.qianfengteacher.ui.user_defined;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BadViewPager extends ViewPager {
    private static final String TAG = "BadViewPager";
    private int lastX;
    private int lastY;

    public BadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN 事件由自己处理
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    // Returning here skips the lastX/lastY update below: after a down at x 100,
                    // moves to x 130 and x 160 give deltas of 30 and 60.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        lastX = x;
        lastY = y;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

}
