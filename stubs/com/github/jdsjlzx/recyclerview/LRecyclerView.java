// Stand-in for the LRecyclerView library's list (not served here): a RecyclerView that refreshes
// when pulled down from its top, and shows an empty view while its list is empty.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private boolean pullRefreshEnabled = true;
    private OnRefreshListener refreshListener;
    private View emptyView;
    private LRecyclerViewAdapter wrapAdapter;
    private float lastY = -1;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        wrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkEmpty();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** With loading more turned off, the list ends without its footer row. */
    public void setLoadMoreEnabled(boolean enabled) {
        if (!enabled && wrapAdapter != null) {
            wrapAdapter.removeFooterView();
        }
    }

    /** The header has one progress look, whatever the style asked for. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    /** Ends a refresh: the header closes. */
    public void refreshComplete() {
        RefreshHeader header = header();
        if (header != null) {
            header.refreshComplete();
        }
    }

    /** Ends a refresh that loaded pageSize items. */
    public void refreshComplete(int pageSize) {
        // This stub ignores pageSize and only closes the header; in the library, pageSize also
        // sets how many items count as a full page when it decides whether to load more.
        refreshComplete();
    }

    private RefreshHeader header() {
        return wrapAdapter == null ? null : wrapAdapter.getRefreshHeader();
    }

    private void checkEmpty() {
        if (emptyView == null || getAdapter() == null) {
            return;
        }
        int items = wrapAdapter != null ? wrapAdapter.getInnerAdapter().getItemCount() : getAdapter().getItemCount();
        emptyView.setVisibility(items == 0 ? VISIBLE : GONE);
        setVisibility(items == 0 ? GONE : VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        RefreshHeader header = header();
        if (pullRefreshEnabled && header != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = ev.getRawY();
                    float delta = lastY < 0 ? 0 : y - lastY;
                    lastY = y;
                    if (header.getParent() != null && !canScrollVertically(-1)
                            && (delta > 0 || header.visibleHeight() > 0)) {
                        header.onMove(delta / 2);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (header.release() && refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
