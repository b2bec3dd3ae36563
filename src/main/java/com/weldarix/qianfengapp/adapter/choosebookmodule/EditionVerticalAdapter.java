/*
 * Lists textbook editions vertically, one TextView per row, and shows each edition's isSelected
 * flag through the text color. The adapter only reads that flag, and a click just reports the row
 * index to OnEditionClickListener. For a new selection to show, the flags must change in the data
 * and the rows must be rebound, for example through resetEditionData.
 */
package com.weldarix.qianfengapp.adapter.choosebookmodule;

import DradaTix.Service.Client.TextbookEditionData;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.List;

public class EditionVerticalAdapter extends RecyclerView.Adapter<EditionVerticalAdapter.ViewHolder> {
    private List<TextbookEditionData> editionList;
    private OnEditionClickListener listener;

    public interface OnEditionClickListener {
        void onEditionClick(int position);
    }

    public EditionVerticalAdapter(List<TextbookEditionData> editionList, OnEditionClickListener listener) {
        this.editionList = editionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edition_vertical, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextbookEditionData editionTemp = editionList.get(position);
        // The edition name is parsed as HTML, so any markup in it is rendered as styling and its
        // entities are decoded.
        holder.tvEditionName.setText(Html.fromHtml(editionTemp.getEditionName()));
        
        // 设置选中状态
        if (editionTemp.isSelected()) {
            // Selected rows use color_0FB371 text; the background is set to white in both
            // branches, so the text color alone marks the selection.
            holder.tvEditionName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_0FB371));
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.white));
        } else {
            holder.tvEditionName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(android.R.color.white));
        }
        
        // 点击事件
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditionClick(position);
            }
        });
    }

    public void resetEditionData(List<TextbookEditionData> editionData) {
        // Swaps in the new list by reference and calls notifyDataSetChanged, which rebinds every
        // visible row; a null list is allowed and gives zero items.
        this.editionList = editionData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return editionList != null ? editionList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEditionName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEditionName = itemView.findViewById(R.id.tv_edition_name);
        }
    }
}
