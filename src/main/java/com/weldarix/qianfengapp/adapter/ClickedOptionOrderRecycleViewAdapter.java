/*
 * Colours one cell per letter slot in a spelling or ordering exercise, with each cell's state
 * taken from its ClickedLetterData. onBindViewHolder picks a background and text colour for each
 * slot. The caller sends in a new state list through resetLettersList, which redraws every cell.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.model.bean.ClickedLetterData;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项对应Adapter
 */
public class ClickedOptionOrderRecycleViewAdapter extends RecyclerView.Adapter<ClickedOptionOrderRecycleViewAdapter.ViewHolder> {

    private Context mContext;
    private List<ClickedLetterData> lettersList;
    /**
     * Holds clicked positions.
     */
    private List<String> clickedPosition = new ArrayList<>();

    public ClickedOptionOrderRecycleViewAdapter(Context context, List<ClickedLetterData> data) {
        this.mContext = context;
        this.lettersList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout_* attributes on the item's root are
        // not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.letter_item_layout, null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty list leaves the holder as it is; getItemCount still reads the list, so
        // it must not be null.
        if (lettersList != null && !lettersList.isEmpty()) {
            ClickedLetterData clickedLetterData = lettersList.get(position);
            holder.orderTV.setText(clickedLetterData.getLetter());
            // 选择错误
            if (clickedLetterData.isWrong()) {
                holder.orderTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_red_bg));
                holder.orderTV.setTextColor(mContext.getResources().getColor(R.color.white));
                // Wrong and answered states return early, so the colour code below never overrides
                // them.
                return;
            } else if (clickedLetterData.isHasAnswer()) {
                holder.orderTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_bg));
                holder.orderTV.setTextColor(mContext.getResources().getColor(R.color.white));
                return;
            } else {
                // An unfilled slot with a letter before it gets a green border to mark it as the
                // next one to fill; any other unfilled slot gets a grey border.
                if (clickedLetterData.isHasPreLetter()) {
                    //下一个即将输入，
                    holder.orderTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_border));
                    holder.orderTV.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    //边框 空
                    holder.orderTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_border_bg));
                    holder.orderTV.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            }
            // This code is reached only for unfilled slots. 1 turns the slot solid green, 2 turns
            // it solid red, and any other value keeps the border set above.
            int color = clickedLetterData.getColor();
            if (color == 1) {
                holder.orderTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_bg));
                holder.orderTV.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (color == 2) {
                holder.orderTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_red_bg));
                holder.orderTV.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        return lettersList.size();
    }

    /**
     * 重新设置字母列表
     *
     * @param mClickedLetter
     */
    public void resetLettersList(List<ClickedLetterData> mClickedLetter) {
        // The new list replaces the reference and every cell is redrawn from it.
        this.lettersList = mClickedLetter;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView orderTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            orderTV = itemView.findViewById(R.id.word_letter_tv);
        }
    }

}
