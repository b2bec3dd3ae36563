/*
 * Frame that lets its first child take any size and steals a touch from that child once the finger
 * has moved past the touch slop. From then on it scrolls by the finger's movement, clamped to the
 * child's edges. onInterceptTouchEvent and onTouchEvent share the last touch point, so each move
 * scrolls by the distance since the previous event.
 */
package com.weldarix.qianfengteacher.widget.tabellayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Scrolls its one child in both directions at once, so a table wider and taller than the screen
 * can be dragged around freely.
 */
public class FreeScrollView extends FrameLayout {

    /**
     * The system touch slop in pixels for this display: the distance a finger may wander before
     * the movement counts as a drag.
     */
    private final int mTouchSlop;
    private float mLastX;
    private float mLastY;
    /**
     * Set by a move past the slop and cleared on each new DOWN; while it is set,
     * onInterceptTouchEvent keeps taking the gesture from the child.
     */
    private boolean mDragging;

    public FreeScrollView(Context context) {
        this(context, null);
    }

    public FreeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The child may be larger than this view in both directions.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis alone is enough: a move of 1 px sideways and 20 px down is a drag
                // when the slop is under 20 px.
                if (Math.abs(ev.getX() - mLastX) > mTouchSlop || Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            View child = getChildAt(0);
            // The scroll range is the child's size minus this view's size, never below 0, so a
            // child smaller than this view does not scroll.
            int maxX = Math.max(0, child.getWidth() - getWidth());
            int maxY = Math.max(0, child.getHeight() - getHeight());
            // The finger delta is applied in the opposite direction and clamped. For a view 400
            // wide over a child 1200 wide, maxX is 800; at scrollX 790, a finger moving 30 px left
            // asks for 820, which is clamped to 800.
            int x = (int) Math.max(0, Math.min(maxX, getScrollX() + mLastX - ev.getX()));
            int y = (int) Math.max(0, Math.min(maxY, getScrollY() + mLastY - ev.getY()));
            scrollTo(x, y);
        }
        // Updated on every event, DOWN included, so the next move is measured from this point.
        mLastX = ev.getX();
        mLastY = ev.getY();
        // Always true, so the rest of the gesture keeps coming here.
        return true;
    }
}
