/*
 * Lists the questions of one dialogue round and labels each one as round-question, with both
 * numbers counting from one. The round index is set in the constructor and can be replaced through
 * setPosition. The question text comes from each UserQuiz body and goes through the shared string
 * formatter.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule;

import DradaTix.Service.Client.UserQuiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;

import java.util.ArrayList;

/**
 * 情景对话 - 模拟口语测试 - 小测试的ListView 的问题列表适配器
 */
public class SituationQuestionListViewAdapter extends RecyclerView.Adapter<SituationQuestionListViewAdapter.ChapterRecyclerViewHolder> {
    private Context mContext;

    // 数据集合
    private ArrayList<UserQuiz> userQuizList;

    // 当前对话列表的位置
    private int curLearningItemPos;



    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView questionText;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);

            questionText = itemView.findViewById(R.id.question_text);

        }
    }

    public SituationQuestionListViewAdapter(Context view, ArrayList<UserQuiz> items, int position) {
        this.mContext = view;
        this.userQuizList = items;
        this.curLearningItemPos = position;
    }

    /**
     * 更新当前对话列表的位置
     */
    public void setPosition(int position){
        // Only stores the value; rows already on screen keep their old prefix until the caller
        // makes them rebind.
        this.curLearningItemPos = position;
    }


    /**
     * onCreateViewHolder() 加载布局
     */
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.situation_questioning_chatturn_list_item, parent,false);
        ChapterRecyclerViewHolder chapterRecyclerViewHolder = new ChapterRecyclerViewHolder(view);
        return chapterRecyclerViewHolder;
    }


    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, final int position) {
        // curLearningItemPos 表示第几轮对话； position 表示该轮对话中的第几个问题，两者都从0开始，显示时加1。 eg: 1-1. 1-2. 2-1
        String questionTextStr =  (curLearningItemPos + 1) + "-" + (position + 1) + ". " +  userQuizList.get(position).getBody().getQuestionText();
        // The formatter is applied to the whole label, prefix included.
        holder.questionText.setText(StringFormatBuilder.getInstance().stringFormatter(questionTextStr));
    }


    /**
     * 获取数据条数
     */
    @Override
    public int getItemCount() {
        // One row per quiz; the list reference is held, not copied.
        return userQuizList.size();
    }

}
