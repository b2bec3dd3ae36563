// Stand-in for the LRecyclerView library's refresh listener (not served here).
package com.github.jdsjlzx.interfaces;

/** Called when the list is pulled down past its header and let go. */
public interface OnRefreshListener {
    void onRefresh();
}
