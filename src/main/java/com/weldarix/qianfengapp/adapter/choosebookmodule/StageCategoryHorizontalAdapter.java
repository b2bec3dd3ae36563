/*
 * Renders academic stage groups as a horizontal category strip. Each row shows the group name,
 * shows a hot badge when the name contains "LET'S GO", and uses a colored name plus an indicator
 * when the group's isSelected flag is set. Clicks pass only the row index to
 * OnCategoryClickListener. Selection state lives in the data objects, and resetData replaces the
 * list and redraws every row.
 */
package com.weldarix.qianfengapp.adapter.choosebookmodule;

import DradaTix.Service.Client.AcademicStageGroupData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.List;

public class StageCategoryHorizontalAdapter extends RecyclerView.Adapter<StageCategoryHorizontalAdapter.ViewHolder> {
    private List<AcademicStageGroupData> categoryList;
    private OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public StageCategoryHorizontalAdapter(List<AcademicStageGroupData> categoryList, OnCategoryClickListener listener) {
        this.categoryList = categoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AcademicStageGroupData categoryTemp = categoryList.get(position);
        holder.tvCategoryName.setText(categoryTemp.getName());
        // The match is a case-sensitive substring test, so "Let's Go" would not show the badge;
        // getName must be non-null here.
        if (categoryTemp.getName().contains("LET'S GO")) {
            holder.hot_ll.setVisibility(View.VISIBLE);
        } else {
            holder.hot_ll.setVisibility(View.GONE);
        }
        // 设置选中状态
        if (categoryTemp.isSelected()) {
            // Each branch sets both the text color and the indicator, so a recycled row never
            // keeps the previous group's selected look.
            holder.tvCategoryName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_0FB371));
            holder.viewIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.tvCategoryName.setTextColor(holder.itemView.getContext().getResources().getColor(android.R.color.black));
            holder.viewIndicator.setVisibility(View.GONE);
        }
        
        // 点击事件
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the position captured when the row was bound.
                listener.onCategoryClick(position);
            }
        });
    }

    public void resetData(List<AcademicStageGroupData> categories) {
        // Holds the caller's list directly; a null list gives a count of zero.
        this.categoryList = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoryList != null ? categoryList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;
        View viewIndicator;
        LinearLayout hot_ll;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            viewIndicator = itemView.findViewById(R.id.view_indicator);
            hot_ll = itemView.findViewById(R.id.hot_ll);
        }
    }
}
