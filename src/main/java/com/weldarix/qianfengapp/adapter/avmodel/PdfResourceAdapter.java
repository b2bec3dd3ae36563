/*
 * Lists media resources with a cover thumbnail, a title and a status badge, and reports the tapped
 * view, its index and the MediaResourceItem to a listener. Each bind takes the cover from the
 * item's image path, or a default picture when there is none. The badge is chosen by the item's
 * VIP flag. The list is held by reference and replaced wholesale by updateData, which redraws all
 * rows; a null list yields a count of 0.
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

public class PdfResourceAdapter extends RecyclerView.Adapter<PdfResourceAdapter.ViewHolder> {
    private final Context mContext;
    private List<MediaResourceItem> mResourceList;
    private OnItemClickListener mOnItemClickListener;

    public PdfResourceAdapter(Context context, List<MediaResourceItem> resourceList) {
        this.mContext = context;
        // May be null; getItemCount then returns 0, so onBindViewHolder never reads it.
        this.mResourceList = resourceList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pdf_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaResourceItem item = mResourceList.get(position);
        // Set on every bind; a null name shows as empty text, since TextView treats null as an
        // empty string.
        holder.resourceTitle.setText(item.getResourceName());

        // 加载资源封面图片
        if (item.getResourceImageUrl() != null && !item.getResourceImageUrl().isEmpty()) {
            // The default image covers both the time the cover is loading and a failed load.
            Glide.with(mContext)
                    .load(FlagData.MEDIA_RESOURCE_URL + item.getResourceImageUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(holder.resourceThumbnail);
        } else {
            // Set explicitly when there is no path, so a recycled row does not keep another item's
            // cover.
            holder.resourceThumbnail.setImageResource(R.drawable.default_image);
        }

        // 使用status_tag展示VIP状态
        if (item.isVip()) {
            // VIP资源显示黄色VIP图标
            holder.statusTag.setImageResource(R.mipmap.icon_yellow_vip);
            // Visibility is set in both branches, so the badge is shown on every row; only its
            // icon follows the VIP flag.
            holder.statusTag.setVisibility(View.VISIBLE);
        } else {
            // 免费资源显示限时免费图标
            holder.statusTag.setImageResource(R.mipmap.icon_limit_free);
            holder.statusTag.setVisibility(View.VISIBLE);
        }

        // Captures this bind's position and item; the listener is read at tap time, so it may be
        // set after the list is shown.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResourceList != null ? mResourceList.size() : 0;
    }

    public void updateData(List<MediaResourceItem> newData) {
        this.mResourceList = newData;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView resourceThumbnail;
        TextView resourceTitle;
        ImageView statusTag, download_iv;

        ViewHolder(View itemView) {
            super(itemView);
            resourceThumbnail = itemView.findViewById(R.id.resource_thumbnail);
            resourceTitle = itemView.findViewById(R.id.resource_title);
            statusTag = itemView.findViewById(R.id.status_tag);
            download_iv = itemView.findViewById(R.id.download_iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MediaResourceItem item);
    }
}
