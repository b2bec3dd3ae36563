/*
 * Watches touches on the rows and scrolls a row's own content sideways to reveal its last child as
 * a menu. onInterceptTouchEvent records the row under the down point and takes over the gesture
 * once a move is horizontal enough. onTouchEvent then follows the finger and snaps the row on
 * release. mOpenView keeps the single open row, so a later touch or a list drag can shut it.
 */
package com.weldarix.qianfengteacher.ui.user_defined;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left to show the menu at their right end (the last child of the
 * row, e.g. a delete button). A row opens when dragged past half the menu width; touching another
 * row or scrolling closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    /**
     * Row under the down point of the current gesture; null when the touch began outside every
     * row.
     */
    private View mFlingView;
    /**
     * At most one row stays open at a time; this is that row, or null.
     */
    private View mOpenView;
    /**
     * Previous x during a slide, used for per-move deltas; mFirstX and mFirstY keep the down point
     * for the slop test.
     */
    private float mLastX;
    private float mFirstX;
    private float mFirstY;
    private boolean mIsSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The menu width is the width of the row's last child. It is 0 when the row is not a ViewGroup
     * or has fewer than two children, and a width of 0 disables sliding for that row. Example: a
     * text view followed by a 120px button gives 120.
     */
    private static int menuWidth(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFirstX = mLastX = x;
                mFirstY = y;
                mIsSliding = false;
                mFlingView = findChildViewUnder(x, y);
                // A new touch on another row, or between rows, closes the open row; touching the
                // open row itself leaves it open.
                if (mOpenView != null && mOpenView != mFlingView) {
                    mOpenView.scrollTo(0, 0);
                    mOpenView = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mFirstX);
                // Example: with a slop of 8, a move of 20 right and 5 down claims the gesture,
                // while 20 right and 25 down is left to vertical list scrolling.
                if (mFlingView != null && menuWidth(mFlingView) > 0 && dx > mTouchSlop && dx > Math.abs(y - mFirstY)) {
                    mIsSliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mIsSliding || mFlingView == null) {
            return super.onTouchEvent(e);
        }
        int width = menuWidth(mFlingView);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // scrollX grows as the finger moves left. Example: scrollX 40, last x 300 and new
                // x 280 give 60, which is then clamped to the range 0..width.
                int scroll = (int) (mFlingView.getScrollX() + mLastX - e.getX());
                mFlingView.scrollTo(Math.max(0, Math.min(width, scroll)), 0);
                mLastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu width. Example: width 120 gives a threshold of 60, so
                // scrollX 61 snaps open to 120 and scrollX 60 snaps shut to 0.
                boolean open = mFlingView.getScrollX() > width / 2;
                mFlingView.scrollTo(open ? width : 0, 0);
                mOpenView = open ? mFlingView : null;
                mIsSliding = false;
                return true;
            default:
                // Other actions during a slide, such as extra pointers, are consumed and leave the
                // row where it is.
                return true;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // When the list itself starts being dragged, the open row is shut and forgotten.
        if (state == SCROLL_STATE_DRAGGING && mOpenView != null) {
            mOpenView.scrollTo(0, 0);
            mOpenView = null;
        }
    }
}
