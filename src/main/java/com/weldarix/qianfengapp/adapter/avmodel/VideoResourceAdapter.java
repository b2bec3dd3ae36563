/*
 * Displays media resources as cards with a thumbnail, title, tag, type icon and heart. Row taps
 * and heart taps go to separate optional listeners. Favourite state lives on each
 * MediaResourceItem: a heart tap flips it on the item, swaps the icon at once, then calls
 * mOnFavoriteClickListener. updateItemFavoriteState lets outside code set that state by resource
 * id and rebind only the matching card. onBindViewHolder rebuilds each view from its item, so
 * recycled cards show current state.
 */
package com.weldarix.qianfengapp.adapter.avmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.avmodel.MediaResourceItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class VideoResourceAdapter extends RecyclerView.Adapter<VideoResourceAdapter.ViewHolder> {

    private Context mContext;
    private List<MediaResourceItem> mResourceList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives the new state after it has already been written to the item.
     */
    private OnFavoriteClickListener mOnFavoriteClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MediaResourceItem item);
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(int position, MediaResourceItem item, boolean isFavorite);
    }

    public VideoResourceAdapter(Context context, List<MediaResourceItem> resourceList) {
        this.mContext = context;
        this.mResourceList = resourceList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener onFavoriteClickListener) {
        this.mOnFavoriteClickListener = onFavoriteClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaResourceItem item = mResourceList.get(position);
        
        // 设置标题
        holder.resourceTitle.setText(item.getResourceName());

         // 设置缩略图
        if (item.getResourceImageUrl() != null && !item.getResourceImageUrl().isEmpty()) {
            // The relative image path is joined to FlagData.MEDIA_RESOURCE_URL, and default_image
            // covers both loading and failure.
            Glide.with(mContext)
                    .load(FlagData.MEDIA_RESOURCE_URL+item.getResourceImageUrl()) // 加载图片URL
                    .placeholder(R.drawable.default_image) // 设置占位图
                    .error(R.drawable.default_image) // 加载失败时显示
                    .into(holder.resourceThumbnail); // 加载到缩略图控件
        } else {
            // 如果没有图片URL，使用默认图片
            holder.resourceThumbnail.setImageResource(R.drawable.default_image);
        }

        // 设置状态标签（VIP/限免）
        if (item.isVip()) {
            // The tag is shown in both branches, so any item that is not VIP carries the
            // limited-free icon.
            holder.statusTag.setImageResource(R.mipmap.icon_yellow_vip);
            holder.statusTag.setVisibility(View.VISIBLE);
        } else {
            holder.statusTag.setImageResource(R.mipmap.icon_limit_free);
            holder.statusTag.setVisibility(View.VISIBLE);
        }

        // 设置视频/音频类型图标
        if ("audio".equals(item.getResourceType())) {
            holder.resource_type_iv.setVisibility(View.VISIBLE);
            holder.resource_type_iv.setImageResource(R.mipmap.icon_music);
        } else if ("video".equals(item.getResourceType())) {
            holder.resource_type_iv.setVisibility(View.VISIBLE);
            holder.resource_type_iv.setImageResource(R.mipmap.icon_video);
        } else {
            holder.resource_type_iv.setVisibility(View.GONE);
        }

        // INVISIBLE, unlike GONE, keeps the heart's space, so PDF cards line up with the others.
        if ("pdf".equals(item.getResourceType())) {
            // PDF 类型不显示收藏图标
            holder.favoriteIcon.setVisibility(View.INVISIBLE);
        }else {
            // 非PDF 显示
            holder.favoriteIcon.setVisibility(View.VISIBLE);
            // 设置收藏状态
            if (item.isFavorited()) {
                holder.favoriteIcon.setImageResource(R.mipmap.icon_red_heart);
            } else {
                holder.favoriteIcon.setImageResource(R.mipmap.icon_black_heart);
            }
        }


        // 设置条目点击事件
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position and item passed here are those captured at bind time.
                mOnItemClickListener.onItemClick(v, position, item);
            }
        });

        // 设置收藏图标点击事件
        holder.favoriteIcon.setOnClickListener(v -> {
            // 切换收藏状态
            boolean newFavoriteState = !item.isFavorited();
            // The item's flag and the icon change directly without a rebind. Example: tapping the
            // heart of a favourited item sets the flag false, shows the black heart, then reports
            // the position, the item and false.
            item.setFavorited(newFavoriteState);

            // 更新UI
            if (newFavoriteState) {
                holder.favoriteIcon.setImageResource(R.mipmap.icon_red_heart);
            } else {
                holder.favoriteIcon.setImageResource(R.mipmap.icon_black_heart);
            }

            // 回调通知
            if (mOnFavoriteClickListener != null) {
                // The listener runs after the flag and icon have changed.
                mOnFavoriteClickListener.onFavoriteClick(position, item, newFavoriteState);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResourceList != null ? mResourceList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView resourceThumbnail;
        TextView resourceTitle;
        ImageView statusTag;
        ImageView favoriteIcon;
        ImageView resource_type_iv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            resourceThumbnail = itemView.findViewById(R.id.resource_thumbnail);
            resourceTitle = itemView.findViewById(R.id.resource_title);
            statusTag = itemView.findViewById(R.id.status_tag);
            favoriteIcon = itemView.findViewById(R.id.favorite_icon);
            resource_type_iv = itemView.findViewById(R.id.resource_type_iv);
        }
    }

    /**
     * Replaces the list by reference and redraws every card; null shows an empty list.
     */
    public void updateData(List<MediaResourceItem> newData) {
        this.mResourceList = newData;
        notifyDataSetChanged();
    }

    /**
     * 根据资源ID更新条目的收藏状态，避免全量刷新列表。
     */
    public void updateItemFavoriteState(@NonNull String resourceId, boolean isFavorite) {
        // With no list there is nothing to update.
        if (mResourceList == null) {
            return;
        }
        for (int i = 0; i < mResourceList.size(); i++) {
            MediaResourceItem item = mResourceList.get(i);
            // Items or ids that are null are skipped; only the first matching item is updated, and
            // an unknown id changes nothing.
            if (item != null && item.getId() != null && item.getId().equals(resourceId)) {
                item.setFavorited(isFavorite);
                // Rebinding only this row redraws its heart from the updated flag.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
