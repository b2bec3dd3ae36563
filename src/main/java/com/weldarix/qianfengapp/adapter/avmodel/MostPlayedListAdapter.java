/*
 * Lists media resources by name only, using a single-text row layout, and hands the tapped
 * MediaResourceItem and its index to a listener. It keeps one list reference, which updateData
 * replaces before redrawing all rows. A null list is treated as empty, so getItemCount returns 0.
 */
package com.weldarix.qianfengapp.adapter.avmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;

import java.util.ArrayList;
import java.util.List;

public class MostPlayedListAdapter extends RecyclerView.Adapter<MostPlayedListAdapter.ViewHolder> {
    private Context mContext;
    private List<MediaResourceItem> mResourceList;
    private OnItemClickListener mOnItemClickListener;

    public MostPlayedListAdapter(Context context, List<MediaResourceItem> mostPlayedList) {
        this.mContext = context;
        // Null becomes an empty list here and in updateData, so later size and get calls never see
        // null.
        this.mResourceList = mostPlayedList != null ? mostPlayedList : new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void updateData(List<MediaResourceItem> newList) {
        this.mResourceList = newList != null ? newList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.one_text_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mResourceList != null && position < mResourceList.size()) {
            MediaResourceItem item = mResourceList.get(position);
            String resourceName = item.getResourceName();

            // An empty or null name writes an empty string instead of skipping the call, so a
            // recycled row does not keep the previous item's title.
            if (!TextUtils.isEmpty(resourceName)) {
                holder.resourceNameTv.setText(resourceName);
            } else {
                holder.resourceNameTv.setText("");
            }

            // The lambda captures this bind's item object, so the listener receives the same
            // instance that is held in the list.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mResourceList != null ? mResourceList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView resourceNameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // word_tv is the text view id defined by the one_text_item_layout row layout.
            resourceNameTv = itemView.findViewById(R.id.word_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MediaResourceItem item, int position);
    }
}
