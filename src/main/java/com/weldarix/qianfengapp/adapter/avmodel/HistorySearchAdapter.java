/*
 * Shows search history strings in a RecyclerView, one text row each, and reports taps to a
 * listener with the tapped text and its index. updateData swaps the whole list and redraws every
 * row. A null list from either the constructor or updateData becomes an empty one, so the count is
 * 0 rather than a failure.
 */
package com.weldarix.qianfengapp.adapter.avmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mHistoryList;
    private OnItemClickListener mOnItemClickListener;

    public HistorySearchAdapter(Context context, List<String> historyList) {
        this.mContext = context;
        this.mHistoryList = historyList != null ? historyList : new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void updateData(List<String> newList) {
        this.mHistoryList = newList != null ? newList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards against a position past the current list end; such a row keeps whatever text it
        // was last bound with.
        if (mHistoryList != null && position < mHistoryList.size()) {
            String historyText = mHistoryList.get(position);
            holder.historyTextTv.setText(historyText);
            // The text and position are captured at bind time; both are refreshed whenever
            // updateData triggers a full rebind.
            holder.itemView.setOnClickListener(v -> {
                // The listener is read on each tap, so setting it after the rows are bound still
                // takes effect.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(historyText, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mHistoryList != null ? mHistoryList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView historyTextTv;

        ViewHolder(View itemView) {
            super(itemView);
            historyTextTv = itemView.findViewById(R.id.history_search_text_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String historyText, int position);
    }
}
