/*
 * Renders a playlist of media resources with a cover, a title, a VIP or free badge, an audio or
 * video icon, a now-playing marker and a favorite heart. It keeps one current-playing index, where
 * -1 means none, and repaints only the rows that gain or lose the marker. Favorite state lives on
 * each MediaResourceItem. A heart tap flips it in place and reports the change, while
 * updateItemFavoriteState applies a change by resource id. Row taps go to a separate listener.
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

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {
    private Context mContext;
    private List<MediaResourceItem> mPlaylist;
    private OnItemClickListener mOnItemClickListener;
    private OnFavoriteClickListener mOnFavoriteClickListener;
    /**
     * While this is -1, no row shows the now-playing marker.
     */
    private int mCurrentPlayingPosition = -1;

    public PlaylistAdapter(Context context, List<MediaResourceItem> playlist) {
        this.mContext = context;
        this.mPlaylist = playlist;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        this.mOnFavoriteClickListener = listener;
    }

    /**
     * Rebinds just the old row and the new row instead of the whole list. Moving from 2 to 5
     * refreshes rows 2 and 5, and passing -1 only clears the old row.
     */
    public void setCurrentPlayingPosition(int position) {
        int previousPosition = mCurrentPlayingPosition;
        this.mCurrentPlayingPosition = position;

        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        if (mCurrentPlayingPosition != -1) {
            notifyItemChanged(mCurrentPlayingPosition);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_playlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaResourceItem item = mPlaylist.get(position);
        holder.resourceTitle.setText(item.getResourceName());

        // 加载资源封面图片
        if (item.getResourceImageUrl() != null && !item.getResourceImageUrl().isEmpty()) {
            // The default image covers both loading and a failed load; with no path it is set
            // directly, so a recycled row drops the old cover.
            Glide.with(mContext)
                    .load(FlagData.MEDIA_RESOURCE_URL + item.getResourceImageUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(holder.resourceThumbnail);
        } else {
            holder.resourceThumbnail.setImageResource(R.drawable.default_image);
        }

        // 使用status_tag展示VIP状态
        if (item.isVip()) {
            // VIP资源显示黄色VIP图标
            holder.statusTag.setImageResource(R.mipmap.icon_yellow_vip);
            // Shown in both branches, so every row has a badge; only the icon follows the VIP
            // flag.
            holder.statusTag.setVisibility(View.VISIBLE);
        } else {
            // 免费资源显示限时免费图标
            holder.statusTag.setImageResource(R.mipmap.icon_limit_free);
            holder.statusTag.setVisibility(View.VISIBLE);
        }

        // 设置资源类型图标
        if ("audio".equals(item.getResourceType())) {
            // Only the exact string audio picks the music icon; any other type, null included,
            // gets the video icon.
            holder.resource_type_iv.setImageResource(R.mipmap.icon_music); // 音频图标
        } else {
            holder.resource_type_iv.setImageResource(R.mipmap.icon_video); // 视频图标
        }

        // 显示当前播放指示器
        if (position == mCurrentPlayingPosition) {
            // Visible only on the row matching the current-playing index; other rows are set to
            // GONE, so recycled rows drop a stale marker.
            holder.nowPlayingIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.nowPlayingIndicator.setVisibility(View.GONE);
        }

        // 更新收藏图标
        if (item.isFavorited()) {
            holder.favoriteIcon.setImageResource(R.mipmap.icon_red_heart);
        } else {
            holder.favoriteIcon.setImageResource(R.mipmap.icon_black_heart);
        }

        // 点击事件 - 点击播放
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // Reports the row tap only; the marker does not move by itself, and the caller
                // sets it with setCurrentPlayingPosition.
                mOnItemClickListener.onItemClick(view, position, item);
            }
        });

        // 点击收藏按钮 - 切换收藏状态
        holder.favoriteIcon.setOnClickListener(view -> {
            // Flips the flag on the list's own item object, so later binds and
            // updateItemFavoriteState see the new state without a notify.
            boolean newFavoriteState = !item.isFavorited();
            item.setFavorited(newFavoriteState);

            // 更新图标
            if (newFavoriteState) {
                // The icon is changed in place rather than through notifyItemChanged, so the row
                // is not rebound.
                holder.favoriteIcon.setImageResource(R.mipmap.icon_red_heart);
            } else {
                holder.favoriteIcon.setImageResource(R.mipmap.icon_black_heart);
            }

            // 回调通知收藏状态变化
            if (mOnFavoriteClickListener != null) {
                // The position is the index from this bind; the new state is passed along so the
                // caller need not read it from the item.
                mOnFavoriteClickListener.onFavoriteClick(position, item, newFavoriteState);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPlaylist != null ? mPlaylist.size() : 0;
    }

    public void updateData(List<MediaResourceItem> newPlaylist) {
        // Swaps the list reference but keeps the current-playing index as it is, so the marker now
        // falls on the same index in the new list.
        this.mPlaylist = newPlaylist;
        notifyDataSetChanged();
    }

    // 更新单个项目的收藏状态
    public void updateItemFavoriteState(String resourceId, boolean isFavorited) {
        if (mPlaylist == null) {
            return;
        }

        for (int i = 0; i < mPlaylist.size(); i++) {
            MediaResourceItem item = mPlaylist.get(i);
            // Stops at the first item whose id equals resourceId and repaints only that row. A
            // null resourceId matches nothing, and with no match nothing changes.
            if (item != null && item.getId() != null && item.getId().equals(resourceId)) {
                item.setFavorited(isFavorited);
                notifyItemChanged(i);
                break;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView resourceThumbnail;
        TextView resourceTitle;
        ImageView statusTag;
        TextView nowPlayingIndicator;
        ImageView favoriteIcon;
        ImageView resource_type_iv; // 资源类型图标

        ViewHolder(View itemView) {
            super(itemView);
            resourceThumbnail = itemView.findViewById(R.id.resource_thumbnail);
            resourceTitle = itemView.findViewById(R.id.resource_title);
            statusTag = itemView.findViewById(R.id.status_tag);
            nowPlayingIndicator = itemView.findViewById(R.id.now_playing_indicator);
            favoriteIcon = itemView.findViewById(R.id.favorite_icon);
            resource_type_iv = itemView.findViewById(R.id.resource_type_iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MediaResourceItem item);
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(int position, MediaResourceItem item, boolean isFavorited);
    }
}
