/*
 * Shows topic cards with a title and a background image, plus two bottom buttons that open the
 * topic's study record and its wrong-question book. Each button is enabled only when the item
 * reports a positive count, and its text colour follows that state. A tap on the card body goes to
 * the item click listener with the position, while the two buttons navigate straight through
 * ARouter and pass the item's id as lid. The data list is held by reference and replaced as a
 * whole by resetData.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.HumanMachineSubLessonsData;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.weldarix.qianfengapp.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicAdapter extends RecyclerView.Adapter<SelectTopicAdapter.ChapterRecyclerViewHolder> {

    private final static String TAG = "SelectSetsTopicAdapter";
    private Context mContext;
    List<HumanMachineSubLessonsData> subLessonsDataList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {

        public void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public SelectTopicAdapter(Context context, List<HumanMachineSubLessonsData> subLessonsDataList) {
        this.mContext = context;
        this.subLessonsDataList = subLessonsDataList;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.human_machine_selected_sets_topic, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, final int position) {

        String name = this.subLessonsDataList.get(position).getName();
        holder.topicTitleTv.setText(name);

        // A null or empty image URL clears the image instead of loading one.
        if (!TextUtils.isEmpty(subLessonsDataList.get(position).getBackgroundImage())) {
            Glide.with(mContext).load(subLessonsDataList.get(position).getBackgroundImage()).into(holder.topicIV);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an image
            // requested for an earlier row cannot appear on this one.
            Glide.with(mContext).clear(holder.topicIV);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly here, so it must be set before cards can be
                // tapped.
                onItemClickListener.onItemClick(v,position);
            }
        });

        // Both counts come from the item; a value of zero or below disables the matching button
        // below.
        int summaryCount = subLessonsDataList.get(position).getSummaryCount();
        int errorCount = subLessonsDataList.get(position).getErrorCount();
        // A disabled layout does not pass taps to the click listener set further down, so the
        // summary screen opens only when summaryCount is above zero; the grey text shows the
        // disabled state.
        if (summaryCount > 0) {
            holder.studyRecordLayout.setEnabled(true);
            holder.studyRecordTV.setTextColor(mContext.getResources().getColor(R.color.color_426859));
        }else{
            holder.studyRecordLayout.setEnabled(false);
            holder.studyRecordTV.setTextColor(mContext.getResources().getColor(R.color.color_cdcdcd));
        }
        // The label always shows the count, even when the button is disabled at zero; for example,
        // errorCount 3 gives 错题本(3).
        holder.wrongTopicBookTV.setText("错题本(" + errorCount + ")");
        if (errorCount > 0) {
            holder.wrongTopicBookLayout.setEnabled(true);
            holder.wrongTopicBookTV.setTextColor(mContext.getResources().getColor(R.color.color_8F6865));
        }else{
            holder.wrongTopicBookLayout.setEnabled(false);
            holder.wrongTopicBookTV.setTextColor(mContext.getResources().getColor(R.color.color_cdcdcd));
        }

        holder.studyRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the unit summary screen for this item's id; every flag goes as a string
                // except isInteractive, which is a boolean, so the receiving screen must read each
                // extra with the same type.
                ARouter.getInstance().build(StaticARouterPath.UNIT_SUMMARY_ACTIVITY)
                        .withString("lid", subLessonsDataList.get(position).getId())
                        .withString("isBookRead", "false")
                        .withString("parentModuleName", "parentModule")
                        .withBoolean("isInteractive", true)
                        .navigation();
            }
        });

        holder.wrongTopicBookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the quiz screen in wrong-answer mode for this item, with showWrong as the
                // string "true" and the item's name as parentModuleName; the string and boolean
                // extras must be read back with matching types.
                ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                        .withString("lid", subLessonsDataList.get(position).getId())
                        .withString("showWrong", "true")
                        .withBoolean("isInteractiveWrongBook", true)
                        .withString("isStudyAdvice", "false")
                        .withString("isDue", "false")
                        .withString("isSubmit", "false")
                        .withString("isBookRead", "false")
                        .withString("parentModuleName", subLessonsDataList.get(position).getName())
                        .navigation();
            }
        });

    }



    @Override
    public int getItemCount() {
        return this.subLessonsDataList.size();
    }

    public void resetData(List<HumanMachineSubLessonsData> subLessonsDataList) {
        this.subLessonsDataList = subLessonsDataList;
        // Redrawing every row recomputes the counts, the enabled states and the button colours
        // from the new list.
        this.notifyDataSetChanged();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView topicTitleTv;
        ImageView topicIV;
        TextView wrongTopicBookTV;
        LinearLayout studyRecordLayout;
        LinearLayout wrongTopicBookLayout;
        LinearLayout bottomButtonLayout;
        View divideLine;
        TextView studyRecordTV;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            topicTitleTv = (TextView) itemView.findViewById(R.id.topic_title_tv);
            topicIV = (ImageView) itemView.findViewById(R.id.topic_iv);
            wrongTopicBookTV = (TextView) itemView.findViewById(R.id.wrong_topic_book_tv);
            studyRecordLayout = (LinearLayout) itemView.findViewById(R.id.study_record_layout);
            wrongTopicBookLayout = (LinearLayout) itemView.findViewById(R.id.wrong_topic_book_layout);
            bottomButtonLayout = (LinearLayout) itemView.findViewById(R.id.bottom_button_layout);
            divideLine = itemView.findViewById(R.id.divide_line);
            studyRecordTV = (TextView) itemView.findViewById(R.id.study_record_tv);
        }

    }
}
