/*
 * Shows a list of picture URLs as one ImageView per row, loading each picture with Glide. The
 * adapter keeps the list it is given and swaps it as a whole through resetDataList, which redraws
 * every row. A row whose URL is empty hides its image instead of loading it.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;

import java.util.List;

/**
 * 大图列表适配器
 */
public class BigPictureRecycleViewAdapter extends RecyclerView.Adapter<BigPictureRecycleViewAdapter.ViewHolder> {

    private Context mContext;
    private List<String> pictureDataList;

    public BigPictureRecycleViewAdapter(Context context, List<String> pictureDataList) {
        mContext = context;
        this.pictureDataList = pictureDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.big_picture_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (pictureDataList == null || pictureDataList.isEmpty())return;
        String picture = pictureDataList.get(position);
        // Both branches set visibility because holders are reused: a row hidden for an empty URL
        // would stay gone when rebound to a real picture if VISIBLE were not set again here.
        if (!TextUtils.isEmpty(picture)){
            holder.bigPictureIV.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(picture).into(holder.bigPictureIV);
        } else {
            holder.bigPictureIV.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return pictureDataList.size();
    }

    /**
     * Stores the given list reference, not a copy, then refreshes every row. Later edits to that
     * list show only after another notify.
     */
    public void resetDataList(List<String> scoreDynamicDataList) {
        this.pictureDataList = scoreDynamicDataList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bigPictureIV;

        public ViewHolder(View view) {
            super(view);
            bigPictureIV = view.findViewById(R.id.big_picture_iv);
        }
    }

}
