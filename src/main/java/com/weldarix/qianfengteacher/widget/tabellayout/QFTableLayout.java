/*
 * Builds a table from a TableAdapter as a horizontal row of vertical columns, each a stack of
 * bordered TextViews. Columns are laid out independently, so rows line up across columns only
 * while the cells of one row are equally tall.
 */
package com.weldarix.qianfengteacher.widget.tabellayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A table drawn from a TableAdapter: one vertical column of bordered cells per adapter column, the
 * header row in bold on grey. Each column is as wide as its widest cell.
 */
public class QFTableLayout extends LinearLayout {

    /**
     * 8 dp in pixels: at density 2.0 this gives 16 px of padding on every side of each cell.
     */
    private final int mCellPadding;

    public QFTableLayout(Context context) {
        this(context, null);
    }

    public QFTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mCellPadding = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(TableAdapter adapter) {
        // Rebuilds from scratch, so a second call replaces the old table; columns may hold
        // different numbers of rows.
        removeAllViews();
        for (int column = 0; column < adapter.getColumnCount(); column++) {
            LinearLayout columnLayout = new LinearLayout(getContext());
            columnLayout.setOrientation(VERTICAL);
            String[] cells = adapter.getColumnContent(column);
            for (int row = 0; row < cells.length; row++) {
                TextView cell = new TextView(getContext());
                cell.setText(cells[row]);
                cell.setGravity(Gravity.CENTER);
                cell.setTextColor(Color.BLACK);
                cell.setPadding(mCellPadding, mCellPadding, mCellPadding, mCellPadding);
                GradientDrawable border = new GradientDrawable();
                // Row 0 is the header, with a light grey fill and bold text; all other rows are
                // white.
                border.setColor(row == 0 ? Color.rgb(0xEE, 0xEE, 0xEE) : Color.WHITE);
                // The stroke width is 1 pixel and is not scaled by density.
                border.setStroke(1, Color.LTGRAY);
                cell.setBackground(border);
                if (row == 0) {
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                }
                // Cells match their column's width and the column wraps its widest cell, so every
                // cell in a column shares one width and their borders line up.
                columnLayout.addView(cell, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            addView(columnLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
