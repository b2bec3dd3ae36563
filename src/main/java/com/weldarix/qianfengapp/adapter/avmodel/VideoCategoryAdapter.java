/*
 * Shows media topics as image-and-name tiles and forwards taps, with the view, position and topic,
 * to an optional listener. For each topic, onBindViewHolder picks a label from the Chinese name,
 * then the English name, then a fixed default label. It loads the image with Glide from
 * FlagData.MEDIA_RESOURCE_URL joined with the topic's relative path. updateData replaces the list
 * and redraws every tile.
 */
package com.weldarix.qianfengapp.adapter.avmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.avmodel.MediaTopic;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class VideoCategoryAdapter extends RecyclerView.Adapter<VideoCategoryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports no tiles.
     */
    private List<MediaTopic> mCategoryList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MediaTopic item);
    }

    public VideoCategoryAdapter(Context context, List<MediaTopic> categoryList) {
        this.mContext = context;
        this.mCategoryList = categoryList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaTopic item = mCategoryList.get(position);

        // 设置分类名称 - 优先使用中文，如果没有则使用英文
        String categoryName = item.getTopicChinese();
        // Null and empty both count as missing, so a topic with an empty Chinese name but a set
        // English one shows the English name.
        if (categoryName == null || categoryName.isEmpty()) {
            categoryName = item.getTopicEnglish();
            if (categoryName == null || categoryName.isEmpty()) {
                categoryName = "分类";
            }
        }
        holder.categoryName.setText(categoryName);

        // 设置分类图片
        if (item.getTopicImageUrl() != null && !item.getTopicImageUrl().isEmpty()) {
            // The relative path is appended to the base URL unchanged, and default_image shows
            // both while loading and on failure. The else branch sets default_image directly,
            // which also replaces an image left by a recycled view.
            Glide.with(mContext)
                    .load(FlagData.MEDIA_RESOURCE_URL+item.getTopicImageUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(holder.categoryImage);
        } else {
            // 如果没有图片URL，使用默认图片
            holder.categoryImage.setImageResource(R.drawable.default_image);
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Position and item are captured when the tile is bound.
                mOnItemClickListener.onItemClick(v, position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategoryList != null ? mCategoryList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView categoryImage;
        TextView categoryName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.category_image);
            categoryName = itemView.findViewById(R.id.category_name);
        }
    }

    public void updateData(List<MediaTopic> newData) {
        // Stored by reference; null is accepted and shows an empty grid.
        this.mCategoryList = newData;
        notifyDataSetChanged();
    }
}
