// Stand-in for the LRecyclerView library's item click listener (not served here).
package com.github.jdsjlzx.interfaces;

import android.view.View;

/** A click on a row; position is the row's position in the wrapped adapter. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
