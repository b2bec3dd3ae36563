package com.weldarix.qianfengapp.utils;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Infers keyboard visibility from how much of the root view's height lies below the visible window
 * frame.
 */
public class SoftKeyboardUtils {

    private ScrollView scrollView;

    private ViewTreeObserver.OnGlobalLayoutListener listener;

    public SoftKeyboardUtils(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * 添加软件盘显示状态监听器
     */
    public void addOnSoftKeyboardVisibilityChangeListener(final OnSoftKeyboardVisibilityChangeListener listener) {
        // The callback runs on every global layout, so the listener can receive the same state
        // many times in a row. The field keeps only the latest registration.
        this.listener = () -> {
            Rect r = new Rect();
            // r will be populated with the coordinates of the area of the window that is still visible.
            scrollView.getWindowVisibleDisplayFrame(r);

            int screenHeight = scrollView.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            // screenHeight * 0.15 is the threshold for treating the size change as a keyboard
            int keypadHeight = screenHeight - r.bottom;

            // For example, with a 2000 px root view the threshold is 300 px, so a 130 px
            // navigation bar still reads as closed.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                listener.onSoftKeyboardVisibilityChanged(true);
            } else {
                // keyboard is closed
                listener.onSoftKeyboardVisibilityChanged(false);
            }
        };

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this.listener);
    }

    /**
     * 去除监听器
     */
    public void removeOnSoftKeyboardVisibilityChangeListener() {
        // Does nothing if no listener was ever added. The field is not cleared after removal.
        if (this.listener != null) {
            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
        }
    }

    public interface OnSoftKeyboardVisibilityChangeListener {
        void onSoftKeyboardVisibilityChanged(boolean opened);
    }
}
