// Stand-in for the SwipeRecyclerView library's SwipeMenuItem (androidx; see SwipeMenuCreator).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/** One button of a swipe menu. */
public class SwipeMenuItem {

    final Context context;
    int backgroundRes;
    int textColor = Color.BLACK;
    String text;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** A colour or drawable resource. */
    public SwipeMenuItem setBackground(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    /** In pixels, or a ViewGroup.LayoutParams size. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    /** In pixels, or a ViewGroup.LayoutParams size. */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }
}
