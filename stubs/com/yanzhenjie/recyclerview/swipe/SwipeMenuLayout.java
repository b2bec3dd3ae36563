// Part of the stand-in for the SwipeRecyclerView library (androidx; see SwipeMenuCreator): a row
// whose content slides sideways to uncover the menus under it.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends FrameLayout {

    interface OnMenuClick {
        void onMenuClick(SwipeMenuLayout layout, int direction, int position);
    }

    private final View content;
    private final LinearLayout leftMenu;
    private final LinearLayout rightMenu;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    SwipeMenuLayout(Context context, View content, SwipeMenu left, SwipeMenu right, OnMenuClick onMenuClick) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        leftMenu = menu(left, Gravity.START, SwipeMenuRecyclerView.LEFT_DIRECTION, onMenuClick);
        rightMenu = menu(right, Gravity.END, SwipeMenuRecyclerView.RIGHT_DIRECTION, onMenuClick);
        this.content = content;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
                params == null ? LayoutParams.WRAP_CONTENT : params.height));
    }

    private LinearLayout menu(SwipeMenu menu, int gravity, final int direction, final OnMenuClick onMenuClick) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            if (item.backgroundRes != 0) {
                button.setBackgroundResource(item.backgroundRes);
            }
            final int position = i;
            button.setOnClickListener(v -> onMenuClick.onMenuClick(this, direction, position));
            layout.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return layout;
    }

    void close() {
        content.animate().translationX(0).setDuration(150).start();
    }

    void closeNow() {
        content.animate().cancel();
        content.setTranslationX(0);
    }

    private void offsetTo(float x) {
        content.setTranslationX(Math.max(-rightMenu.getWidth(), Math.min(leftMenu.getWidth(), x)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // a tap on the content of an open row only closes it
                return content.getTranslationX() != 0 && ev.getX() >= content.getLeft() + content.getTranslationX()
                        && ev.getX() <= content.getRight() + content.getTranslationX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && (leftMenu.getChildCount() > 0 || rightMenu.getChildCount() > 0)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    offsetTo(content.getTranslationX() + ev.getX() - lastX);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float at = content.getTranslationX();
                if (!dragging) {
                    close();
                } else if (at < 0 && -at > rightMenu.getWidth() / 2f) {
                    content.animate().translationX(-rightMenu.getWidth()).setDuration(150).start();
                } else if (at > 0 && at > leftMenu.getWidth() / 2f) {
                    content.animate().translationX(leftMenu.getWidth()).setDuration(150).start();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
