/*
 * Builds divider decorations for RecyclerView lists and supplies a grid spacing decoration. The
 * static overloads each create a DividerItemDecoration, set its orientation and load a drawable
 * from resources by id. The nested grid class sets gaps on every item instead of drawing anything.
 */
package com.example.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.R;

/**
 * 说明: RecyclerView的ItemDecoration
 */
public class DividerItemDecorationUtils {

    public static DividerItemDecoration getNormalDividerItemDecoration(Context context) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_recycler_divider));
        return dividerItemDecoration;
    }

    public static DividerItemDecoration getNormalDividerItemDecoration(Context context, int drawable) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, drawable));
        return dividerItemDecoration;
    }

    /**
     * type is passed straight through as the orientation, so it should be
     * DividerItemDecoration.VERTICAL or HORIZONTAL; the other two overloads always use VERTICAL.
     */
    public static DividerItemDecoration getNormalDividerItemDecoration(Context context, int type, int drawable) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, type);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, drawable));
        return dividerItemDecoration;
    }

    /**
     * 网格布局使用的分割线
     */
    public static class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

        private int leftSpace;
        private int bottomSpace;
        private int lineNum;

        public GridLayoutItemDecoration(int leftSpace, int bottomSpace, int lineNum) {
            this.leftSpace = leftSpace;
            this.bottomSpace = bottomSpace;
            this.lineNum = lineNum;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = leftSpace;
            outRect.bottom = bottomSpace;
            // Items at layout positions that are multiples of lineNum lose their left gap, so with
            // lineNum 3, positions 0, 3 and 6 sit flush left. A view with no position yields -1,
            // and -1 % 3 is -1, so it keeps leftSpace. A lineNum of 0 makes this modulo throw
            // ArithmeticException.
            if (parent.getChildLayoutPosition(view) % lineNum == 0) {
                outRect.left = 0;
            }
        }
    }
}
