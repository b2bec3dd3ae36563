/*
 * Shows a list of plain text notices, one TextView per row, filled only through setData.
 */
package com.weldarix.qianfengapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.ArrayList;
import java.util.List;

public class VipMemberNoticeAdapter extends RecyclerView.Adapter<VipMemberNoticeAdapter.NoticeViewHolder> {
    /**
     * The adapter owns this list. setData copies entries into it, so later changes to the caller's
     * list do not reach the rows.
     */
    private final List<String> notices = new ArrayList<>();

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_notice, parent, false);
        return new NoticeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        String notice = notices.get(position);
        holder.noticeTextView.setText(notice);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Replaces all notices and refreshes every row. A null or empty argument leaves the list
     * empty, so no rows are shown.
     */
    public void setData(List<String> data){
        notices.clear();
        if (data!=null && !data.isEmpty()){
            notices.addAll(data);
        }
        notifyDataSetChanged();
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView noticeTextView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            noticeTextView = itemView.findViewById(R.id.vip_notice_text);
        }
    }
}
