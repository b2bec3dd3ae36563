/*
 * Registers a global layout listener on the decor view at construction. On each layout pass it
 * measures the visible window frame and compares that height with the last recorded one. The first
 * measurement only sets this baseline. After that, a drop of more than 200 px reports a show and a
 * rise of more than 200 px reports a hide, each with the difference, and the baseline moves only
 * when one of these fires.
 */
package com.weldarix.qianfengapp.callback.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of an activity's window and reports when the soft keyboard shows or
 * hides, with the keyboard's height.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    /**
     * 0 means not measured yet; the first layout pass fills it and reports nothing.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // A change of more than 200 px is taken as the keyboard, smaller ones as bars.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        // Example: with a baseline of 1920 and a visible height of 1100,
                        // keyBoardShow gets 820 and 1100 becomes the baseline.
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // The baseline is updated only here and on a hide, so smaller changes add up
                    // against the old value. For example, 1920 then 1800 reports nothing, but a
                    // later 1650 reports a show of 270.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
