/*
 * Feeds a RecyclerView with chat theme rows, each inflated from chat_theme_item_layout with a
 * rounded image and a name text held by ViewHolder. The row count is fixed at six regardless of
 * dataList, and resetDataList swaps in a new list and asks the view to rebind every row.
 */
package com.weldarix.qianfengapp.adapter.intelligentstudypartner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class ChatThemeRecycleViewAdapter extends RecyclerView.Adapter<ChatThemeRecycleViewAdapter.ViewHolder> {

    private Context mContext;
    private List<String> dataList;//全部的集合

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public ChatThemeRecycleViewAdapter(Context context, List<String> dataList) {
        this.mContext = context;
        this.dataList = dataList;

    }

    @Override
    public ChatThemeRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_theme_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (dataList != null) {
            if (!dataList.isEmpty()) {

            }
        }
    }

    /**
     * Replaces the list reference rather than copying it, then notifies so that all visible rows
     * rebind.
     */
    public void resetDataList(List<String> stringList) {
        this.dataList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at six, independent of dataList's size and of whether it is null.
        return 6;
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView theme_iv;
        TextView theme_name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            theme_name_tv = (TextView) itemView.findViewById(R.id.theme_name_tv);
            theme_iv = (QMUIRadiusImageView) itemView.findViewById(R.id.theme_iv);
        }

    }

    /**
     * Callback contract that receives the tapped view and an int value.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int data);
    }
}
