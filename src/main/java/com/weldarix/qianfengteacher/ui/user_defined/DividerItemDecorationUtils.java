/*
 * Builds RecyclerView decorations. Three factory methods each return a new DividerItemDecoration
 * whose divider is custom_recycler_divider or a given drawable id, vertical unless an orientation
 * is passed. GridLayoutItemDecoration adds spacing between grid cells.
 */
package com.weldarix.qianfengteacher.ui.user_defined;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;

public class DividerItemDecorationUtils {
    /***
     * 获得当前正常的分隔符
     * @param context 上下文
     * @return 分隔线
     */
    public static DividerItemDecoration getNormalDividerItemDecoration(Context context) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_recycler_divider));
        return dividerItemDecoration;
    }

    public static DividerItemDecoration getNormalDividerItemDecoration(Context context, int id) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, id));
        return dividerItemDecoration;
    }

    /**
     * orientation takes DividerItemDecoration.VERTICAL or HORIZONTAL; with HORIZONTAL the dividers
     * go between items laid out side by side.
     */
    public static DividerItemDecoration getNormalDividerItemDecoration(Context context, int orientation, int id) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, orientation);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, id));
        return dividerItemDecoration;
    }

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
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every item gets bottomSpace below it, including those in the last row.
            outRect.left = leftSpace;
            outRect.bottom = bottomSpace;
            // Positions that are multiples of lineNum get no left gap; with lineNum items per row,
            // these are the first cell of each row. With lineNum 3, positions 0, 3 and 6 get 0,
            // while 1, 2, 4 and 5 get leftSpace. lineNum must not be 0, since the modulo would
            // throw.
            if (parent.getChildLayoutPosition(view) % lineNum == 0) {
                outRect.left = 0;
            }
        }
    }
}
