/*
 * Binds each WrongTopicSummaryBean to a row showing its number, knowledge point and counts. A tap
 * builds a bundle for WrongTopicWrongDetailActivity with the study entry and a copy of the whole
 * list. The bundle also carries the tapped position counted from 1, the class id and the three
 * filter levels. The constructor values are only stored and passed through to that bundle. The
 * list is held by reference, not copied, so the owner's changes show after it notifies the
 * adapter.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the wrong topic summary: number, knowledge point and how many students got it wrong,
 * left it undone, out of all. A tap opens the wrong detail of that topic within the whole list.
 */
public class WrongTopicSummaryAdapter extends RecyclerView.Adapter<WrongTopicSummaryAdapter.ViewHolder> {

    private final Context mContext;
    private final WordStudyEntry mStudyEntry;
    /**
     * May be null, in which case getItemCount reports 0. It is the owner's list, not a copy.
     */
    private final List<WrongTopicSummaryBean> mData;
    private final String mClassId;
    private final String mLevelOne;
    private final String mLevelTwo;
    private final String mLevelThree;

    public WrongTopicSummaryAdapter(Context context, WordStudyEntry studyEntry, List<WrongTopicSummaryBean> data,
                                    String classId, String levelOne, String levelTwo, String levelThree) {
        mContext = context;
        mStudyEntry = studyEntry;
        mData = data;
        mClassId = classId;
        mLevelOne = levelOne;
        mLevelTwo = levelTwo;
        mLevelThree = levelThree;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.teacher_item_wrong_topic_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WrongTopicSummaryBean bean = mData.get(position);
        holder.indexTv.setText(String.valueOf(bean.getIndex()));
        holder.knowledgePointTv.setText(bean.getKnowledgePoint());
        // The string resource is formatted with the wrong, undone and total counts in that order,
        // so its placeholders must follow that order.
        holder.countTv.setText(mContext.getString(R.string.teacher_wrong_topic_summary_count,
                bean.getWrongStudentSum(), bean.getUndoneStudentSum(), bean.getTotalStudentSum()));
        // Reads the holder's position at tap time instead of the bound position. A row shifted by
        // later inserts or removals still opens its own topic.
        holder.itemView.setOnClickListener(v -> openWrongDetail(holder.getAdapterPosition()));
    }

    private void openWrongDetail(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(WrongTopicWrongDetailActivity.ARG_LESSON_SUMMARY, mStudyEntry);
        bundle.putBoolean(WrongTopicWrongDetailActivity.ARG_IS_MULTI_LESSON, false);
        // Copied into an ArrayList because putParcelableArrayList takes one. The detail screen
        // gets every topic, not only the tapped one.
        bundle.putParcelableArrayList(WrongTopicWrongDetailActivity.ARG_QUIZ_LIST, new ArrayList<>(mData));
        // The detail screen counts quizzes from 1.
        bundle.putInt(WrongTopicWrongDetailActivity.ARG_SELECTED_QUIZ_INDEX, position + 1);
        bundle.putString(WrongTopicWrongDetailActivity.ARG_CLASS_ID, mClassId);
        bundle.putString(WrongTopicWrongDetailActivity.ARG_FILTER_LEVEL_ONE, mLevelOne);
        bundle.putString(WrongTopicWrongDetailActivity.ARG_FILTER_LEVEL_TWO, mLevelTwo);
        bundle.putString(WrongTopicWrongDetailActivity.ARG_FILTER_LEVEL_THREE, mLevelThree);
        Intent intent = new Intent(mContext, WrongTopicWrongDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, not as an error.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the three text views once per inflated row, so rebinding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView indexTv;
        final TextView knowledgePointTv;
        final TextView countTv;

        ViewHolder(View itemView) {
            super(itemView);
            indexTv = itemView.findViewById(R.id.wrong_topic_index_tv);
            knowledgePointTv = itemView.findViewById(R.id.wrong_topic_knowledge_point_tv);
            countTv = itemView.findViewById(R.id.wrong_topic_count_tv);
        }
    }
}
