/*
 * Animates a TextView from the main looper every 500 ms, showing the prefix and then zero to five
 * dots. start ignores repeat calls while running, and stop removes pending posts so the text keeps
 * its last value.
 */
package com.weldarix.qianfengapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class DotsAnimation {
    private Handler handler;
    private TextView textView;
    private String prefix = ""; // 添加前缀字符串
    private int dotCount = 0;
    private boolean isRunning = false;

    public DotsAnimation(TextView textView) {
        this.handler = new Handler(Looper.getMainLooper());
        this.textView = textView;
    }

    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) return;

            // Counts 1 to 5, then 0. The count is not reset by stop, so a restart carries on from
            // where it left off.
            dotCount = (dotCount + 1) % 6;
            String dots = new String(new char[dotCount]).replace('\0', '.');
            textView.setText(prefix + dots); // 在省略号前添加前缀

            handler.postDelayed(this, 500);
        }
    };

    public void start() {
        if (!isRunning) {
            isRunning = true;
            handler.post(updateRunnable);
        }
    }

    public void stop() {
        isRunning = false;
        handler.removeCallbacks(updateRunnable);
    }
}
