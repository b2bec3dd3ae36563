/*
 * Displays speaking topics as rows that pair each topic with its translation and a cover image
 * loaded by Glide. The context and list come from the constructor. The click listener is set
 * separately through setOnItemClickListener and receives the tapped view and its bound index.
 */
package com.weldarix.qianfengapp.adapter.intelligentstudypartner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingTopicData;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class SpeakingTopicRecycleViewAdapter extends RecyclerView.Adapter<SpeakingTopicRecycleViewAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Clicks call this listener directly, so it must be set before the user can tap a row.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<SpeakingTopicData.TopicDetailsData> dataList;

    public SpeakingTopicRecycleViewAdapter(Context context, List<SpeakingTopicData.TopicDetailsData> list) {
        this.mContext = context;
        this.dataList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_ attributes on the layout's root, so the
        // row's size falls back to the layout manager's defaults.
        View view = LayoutInflater.from(mContext).inflate(R.layout.speaking_topic_item_layout,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // When there is nothing to show, binding is skipped and the row keeps whatever it last
        // displayed.
        if (dataList==null||dataList.isEmpty()){
            return;
        }
        SpeakingTopicData.TopicDetailsData topicDetailsData = dataList.get(position);
        // The topic goes on the first line and its translation on the second, e.g. "Travel\n旅行".
        String topicNameChinese = topicDetailsData.getTopic() + "\n" + topicDetailsData.getTopicTranslation();
        viewHolder.theme_name_tv.setText(topicNameChinese);
        if (!TextUtils.isEmpty(topicDetailsData.getTopicImage())){
            Glide.with(mContext)
                    .load(topicDetailsData.getTopicImage())
                    .into(viewHolder.theme_iv);
        } else {
            // Clearing cancels any pending load into this recycled view and removes the previous
            // topic's image.
            Glide.with(mContext).clear(viewHolder.theme_iv);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout attributes_bg_ll;
        QMUIRadiusImageView theme_iv;
        TextView theme_name_tv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            attributes_bg_ll = itemView.findViewById(R.id.attributes_bg_ll);
            theme_name_tv = itemView.findViewById(R.id.theme_name_tv);
            theme_iv = itemView.findViewById(R.id.theme_iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
