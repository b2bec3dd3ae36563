/*
 * Shows version category labels, rendered from HTML, as a single-choice list. The selected row's
 * text uses the color_0FB371 color and every other row is black. A tap is only reported to the
 * listener with its index and label. The highlight moves when the caller calls
 * setSelectedPosition, which redraws every row.
 */
package com.weldarix.qianfengapp.adapter.avmodel;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.List;

public class PdfVersionCategoryAdapter extends RecyclerView.Adapter<PdfVersionCategoryAdapter.ViewHolder> {
    private final Context mContext;
    private List<String> mVersionList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row, starting at the first; a value outside the list highlights no
     * row.
     */
    private int mSelectedPosition = 0;

    public PdfVersionCategoryAdapter(Context context, List<String> versionList) {
        this.mContext = context;
        this.mVersionList = versionList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public void updateData(List<String> newData) {
        this.mVersionList = newData;
        // Keeps the highlight inside the new list. With row 4 selected and a new list of 3 labels,
        // the selection falls back to row 0. A smaller index is kept even if it now names a
        // different label.
        if (mSelectedPosition >= newData.size()) {
            mSelectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pdf_version_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String versionCategory = mVersionList.get(position);
        // Labels may carry HTML markup, which fromHtml turns into styled text.
        holder.categoryNameTv.setText(Html.fromHtml(versionCategory));

        boolean isSelected = position == mSelectedPosition;
        int textColor = isSelected ? mContext.getResources().getColor(R.color.color_0FB371) :
                mContext.getResources().getColor(R.color.black);
        holder.categoryNameTv.setTextColor(textColor);

        holder.root.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, versionCategory);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVersionList != null ? mVersionList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView categoryNameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a LinearLayout, or this cast throws.
            root = (LinearLayout) itemView;
            categoryNameTv = itemView.findViewById(R.id.tv_category_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String versionCategory);
    }
}
