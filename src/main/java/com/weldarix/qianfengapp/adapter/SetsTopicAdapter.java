/*
 * Shows topic sets as cards with a title, a count line whose number is coloured, and a background
 * image. Every card after the first gets a lock image and an overlay unless setHasAllBookVip(true)
 * was called. The lock changes only what is drawn: a tap on any card, locked or not, goes to the
 * item click listener with its position. The data list is held by reference and swapped by
 * resetData.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.HumanMachineSubLessonsData;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;

import java.util.ArrayList;
import java.util.List;

public class SetsTopicAdapter extends RecyclerView.Adapter<SetsTopicAdapter.ChapterRecyclerViewHolder> {

    private final static String TAG = "SelectSetsTopicAdapter";
    private Context mContext;
    List<HumanMachineSubLessonsData> subLessonsDataList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    /**
     * Defaults to false, so every card but the first is drawn locked until setHasAllBookVip(true)
     * is called.
     */
    private boolean isHasAllBookVip = false;


    public interface OnItemClickListener {

        public void onItemClick(View view,int position);
    }

    /**
     * This setter does not redraw anything, so the value applies only to rows bound after the
     * call; set it before the list is shown or before resetData.
     */
    public void setHasAllBookVip(boolean hasAllBookVip) {
        isHasAllBookVip = hasAllBookVip;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public SetsTopicAdapter(Context context, List<HumanMachineSubLessonsData> subLessonsDataList) {
        this.mContext = context;
        this.subLessonsDataList = subLessonsDataList;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.human_machine_sets_topic, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, final int position) {

        // Example: with isHasAllBookVip false, position 0 is unlocked and positions 1, 2 and later
        // are locked; with it true, no card is locked.
        boolean shouldShowLock = position > 0 && !isHasAllBookVip;
        holder.lockIv.setVisibility(shouldShowLock ? View.VISIBLE : View.GONE);
        holder.lockOverlay.setVisibility(shouldShowLock ? View.VISIBLE : View.GONE);
        String name = this.subLessonsDataList.get(position).getName();
        holder.topicTitleTv.setText(name);
        String resourceNum = String.valueOf(this.subLessonsDataList.get(position).getNextCount());
        // The number sits between single spaces after the one-character prefix, so it always
        // starts at index 2.
        String str = "共"+ " " + resourceNum + " " + "套题";
        SpannableString resourceSpannableString = new SpannableString(str);
        // Example: nextCount 12 gives "共 12 套题", and the span runs from 2 to 2 + 2 = 4, colouring
        // exactly "12"; for nextCount 7 it runs from 2 to 3.
        resourceSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0FB371")), 2, resourceNum.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.topicNumberTV.setText(resourceSpannableString);

        // A null or empty image URL clears the image instead of loading one.
        if (!TextUtils.isEmpty(subLessonsDataList.get(position).getBackgroundImage())) {
            Glide.with(mContext).load(subLessonsDataList.get(position).getBackgroundImage()).into(holder.resourceItemIV);
        } else {
            Glide.with(mContext).clear(holder.resourceItemIV);
            // Dropping the drawable as well means a recycled card shows no image left over from
            // the row it held before.
            holder.resourceItemIV.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly here, so it must be set before cards can be
                // tapped.
                onItemClickListener.onItemClick(v,position);
            }
        });

    }



    @Override
    public int getItemCount() {
        return this.subLessonsDataList.size();
    }

    public void resetData(List<HumanMachineSubLessonsData> subLessonsDataList) {
        this.subLessonsDataList = subLessonsDataList;
        this.notifyDataSetChanged();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView topicTitleTv;
        TextView topicNumberTV;
        ImageView resourceItemIV;
        ImageView lockIv;
        View lockOverlay;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            topicTitleTv = (TextView) itemView.findViewById(R.id.topic_title_tv);
            topicNumberTV = (TextView) itemView.findViewById(R.id.selected_resources_tv);
            resourceItemIV = (ImageView) itemView.findViewById(R.id.resource_item_iv);
            lockIv = (ImageView) itemView.findViewById(R.id.topic_item_lock_iv);
            lockOverlay = itemView.findViewById(R.id.topic_item_lock_overlay);
        }

    }
}
