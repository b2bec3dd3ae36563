/*
 * Caches a row's child views by resource id, so getView calls findViewById only on the first
 * lookup of each id.
 */
package com.weldarix.qianfengteacher.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;

    RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();

    }

    View getView(int id) {
        View v=mViews.get(id);
        // A null result is stored as well, and it triggers a fresh search on the next call.
        if (v==null) {
            v=itemView.findViewById(id);
            mViews.put(id,v);

        }

        return v;
    }
}
