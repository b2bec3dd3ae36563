// Stand-in for the BaseRecyclerViewAdapterHelper library's MultiTypeDelegate (not served here).
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/** Maps each item to a view type, and each view type to the layout that shows it. */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public final int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalArgumentException("no layout registered for view type " + viewType);
        }
        return layout;
    }
}
