/*
 * Renders category topics as an image tile with a caption, choosing a readable name and a cover
 * image for each. The tapped view, its index and the MediaTopic are passed to a listener. The list
 * may be null, in which case getItemCount reports 0 and no row is bound. updateData replaces the
 * list and redraws everything.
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

public class PdfCategoryAdapter extends RecyclerView.Adapter<PdfCategoryAdapter.ViewHolder> {
    private Context mContext;
    private List<MediaTopic> mPdfCategoryList;
    private OnItemClickListener mOnItemClickListener;

    public PdfCategoryAdapter(Context context, List<MediaTopic> pdfCategoryList) {
        this.mContext = context;
        // Stored as given, null included; getItemCount is what keeps a null list from ever being
        // bound.
        this.mPdfCategoryList = pdfCategoryList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaTopic topic = mPdfCategoryList.get(position);
        String categoryName = topic.getTopicChinese();

        // Falls back from the Chinese name to the English name, then to a fixed label. For
        // example, an empty Chinese name with an English name of Math shows Math, and with both
        // empty the tile shows 分类.
        if (categoryName == null || categoryName.isEmpty()) {
            categoryName = topic.getTopicEnglish();
            if (categoryName == null || categoryName.isEmpty()) {
                categoryName = "分类";
            }
        }

        holder.categoryName.setText(categoryName);

        // The path is appended to the shared media base prefix; the default image shows while the
        // cover loads and stays if the load fails.
        if (topic.getTopicImageUrl() != null && !topic.getTopicImageUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(FlagData.MEDIA_RESOURCE_URL + topic.getTopicImageUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(holder.categoryImage);
        } else {
            // Without a path the default image is set directly, so a recycled tile cannot keep the
            // previous topic's cover.
            holder.categoryImage.setImageResource(R.drawable.default_image);
        }

        // The position and topic are those of this bind; every updateData rebinds the rows and
        // refreshes both.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position, topic);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPdfCategoryList != null ? mPdfCategoryList.size() : 0;
    }

    public void updateData(List<MediaTopic> newData) {
        this.mPdfCategoryList = newData;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView categoryImage;
        TextView categoryName;

        ViewHolder(View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.category_image);
            categoryName = itemView.findViewById(R.id.category_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MediaTopic topic);
    }
}
