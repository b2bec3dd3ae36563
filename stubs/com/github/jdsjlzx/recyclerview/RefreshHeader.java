// Part of the stand-in for the LRecyclerView library (not served here): the pull-to-refresh row.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Grows as the list is pulled down; past its full height, letting go starts a refresh. */
class RefreshHeader extends LinearLayout {

    private final int fullHeight;
    private final ProgressBar progress;
    private final TextView label;
    private boolean refreshing;

    RefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        fullHeight = (int) (56 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(fullHeight / 2, fullHeight / 2));
        label = new TextView(context);
        addView(label);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    int visibleHeight() {
        return getLayoutParams().height;
    }

    boolean isRefreshing() {
        return refreshing;
    }

    void onMove(float delta) {
        if (refreshing) {
            return;
        }
        setVisibleHeight((int) Math.max(0, visibleHeight() + delta));
        label.setText(visibleHeight() >= fullHeight ? "Release to refresh" : "Pull to refresh");
    }

    /** Called on letting go: true when this starts a refresh. */
    boolean release() {
        if (!refreshing && visibleHeight() >= fullHeight) {
            refreshing = true;
            setVisibleHeight(fullHeight);
            progress.setVisibility(VISIBLE);
            label.setText("Refreshing…");
            return true;
        }
        if (!refreshing) {
            setVisibleHeight(0);
        }
        return false;
    }

    void refreshComplete() {
        refreshing = false;
        progress.setVisibility(GONE);
        // The header closes at once here; the library's header first shows a finished state and
        // closes after a short delay.
        setVisibleHeight(0);
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
