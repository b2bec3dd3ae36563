/*
 * Lists lesson units for listening practice, one row per entry in userLessonList, each showing the
 * unit name, an optional subtitle and two buttons whose label and visibility depend on how many of
 * the unit's quizzes are done. For each row, onBindViewHolder counts finished quizzes, picks one
 * of three display states from that count, and wires both buttons to the shared
 * OnItemClickListener with a type code and the all-finished flag. Any exception while reading a
 * row's data leaves that row blank, with buttons hidden and listeners removed. The list is kept by
 * reference, so later changes to it appear only after the adapter is notified.
 */
package com.example.listeningpracticemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.entities.ListeningModuleChapterListLessonInfo;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HearingTrainChapterListRecyclerViewAdapter extends RecyclerView.Adapter<HearingTrainChapterListRecyclerViewAdapter.ChapterRecyclerViewHolder>{
    private static final String TAG = "HearingTrainChapterListRecyclerViewAdapter";
    private Context mContext;
    /**
     * Backing list; its size gives the row count, and each bind reads two separate nested info
     * objects from one entry.
     */
    private List<ListeningModuleChapterListLessonInfo> userLessonList;
    /**
     * 构造器
     * @param mContext 上下文
     * @param userLessonList 数据
     */
    public HearingTrainChapterListRecyclerViewAdapter(Context mContext, List<ListeningModuleChapterListLessonInfo> userLessonList){
        this.userLessonList = userLessonList;
        this.mContext = mContext;
    }
    /**
     * Public and also set through setOnItemClickListener; both buttons call it without a check, so
     * it must be set before any tap.
     */
    public HearingTrainChapterListRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    //添加监听器 通过该方法  将外部的OnItemClickListener 赋值给 这里面的监听器
    public void setOnItemClickListener(HearingTrainChapterListRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_chapter_recycler_view_item_layout,parent,false);
        return new ChapterRecyclerViewHolder(view);
    }

    //根据position 设置每个item的渲染内容
    //绑定子项  按照recyclerview里面的结果进行绑定item
    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder holder, final int position) {
        // Any exception while binding is logged and the row's contents and listeners are cleared.
        try{
            // The same getter name is called twice, first on the entry and then on the object it
            // returns, to reach the unit result; a null at either step falls into the catch below.
            PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult = userLessonList.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo();

            holder.chapterName.setText(pearsonScenarioCourseUnitResult.getName());
            // A null or empty native name hides the subtitle.
            if(pearsonScenarioCourseUnitResult.getNativeName() == null || pearsonScenarioCourseUnitResult.getNativeName().equals("")){
                holder.chapterTitle.setVisibility(View.GONE);
            }else {
                holder.chapterTitle.setVisibility(View.VISIBLE);
            }
            // Text is set whatever the visibility, so a recycled row always carries this
            // position's subtitle.
            holder.chapterTitle.setText(pearsonScenarioCourseUnitResult.getNativeName());



            //判断练习是否全部练习完成
            //有有效练习时间且分数为0或100的练习计为已完成
            ListeningModuleChapterListLessonInfo userLesson = userLessonList.get(position);
            // Quizzes come from a second path through the same entry, not from the unit result
            // read above.
            ArrayList<UserQuiz> quizList = userLesson.getScenarioLessonUnitInfo().getLesson().getQuizzes();
            Iterator<UserQuiz> userQuizIterator = quizList.iterator();
            // Counts quizzes that have a real last time and a last score of exactly 0 or 100.
            Integer finishCount = 0;
            while(userQuizIterator.hasNext()){
                UserQuiz userQuiz = userQuizIterator.next();
                // A quiz starts as having no time and keeps that only when getLastTime() is null
                // or formats to a string starting with "0001".
                boolean lastTimeIsNull = true;
                if(userQuiz.getLastTime() != null){
                    // The value of getTime() is passed as text to TimeUtils.timestampToDateString,
                    // and only that formatted string is tested for the prefix.
                    String lastTimeString = TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime()));
                    boolean preFixIsZero = lastTimeString.startsWith("0001");
                    lastTimeIsNull = preFixIsZero;
                }
                // Example: three quizzes, all with times set, scoring 100, 0 and 60; the first two
                // count, so finishCount is 2.
                if((lastTimeIsNull == false && (userQuiz.getLastScore() == 0)) || (lastTimeIsNull == false && userQuiz.getLastScore() == 100)){
                    finishCount += 1;
                }
            }
            // An empty quiz list gives 0 == 0, so a unit with no quizzes is treated as finished.
            Boolean isFinish = finishCount == quizList.size();
            // Finished state: the restart label, with both buttons, both right_san_jiao views and
            // the separator shown.
            if(isFinish){
                holder.enter_answer_question_btn_new.setText("重新练习");
                holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.VISIBLE);
            }else if(finishCount == 0){
                holder.enter_answer_question_btn_new.setText("开始练习");
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.GONE);
            }else if(finishCount > 0){
                holder.enter_answer_question_btn_new.setText("继续练习");
                holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.VISIBLE);
            }else{
                holder.enter_answer_question_btn_new.setText("开始练习");
                holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);
                holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.GONE);
            }

            // Both click listeners capture this flag and the bind-time position, so each click
            // reports the state computed when the row was last bound.
            final Boolean isFinished = isFinish;

            holder.enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,position,0,isFinished);//0代表进入答题界面
                }
            });
            holder.wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,position,1,isFinished);//1代表进入错题总结
                }
            });

        }catch (Exception e){
            // Blanks each view the try block sets and removes both listeners, so a recycled row
            // shows neither old data nor old click targets.
            LoggerHelper.i(TAG,"Exception");
            e.printStackTrace();
            holder.chapterName.setText("");
            holder.chapterTitle.setText("");
            holder.chapterTitle.setVisibility(View.GONE);
            holder.enter_answer_question_btn_new.setOnClickListener(null);
            holder.wrong_topic_summary_btn_new.setOnClickListener(null);
            holder.enter_answer_question_btn_new.setVisibility(View.GONE);
            holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
            holder.right_san_jiao_one.setVisibility(View.GONE);
            holder.right_san_jiao_two.setVisibility(View.GONE);
            holder.separator_line.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // One row per list entry; the list must not be null.
        return userLessonList.size();
    }



    /**
     * Looks up the row views once per inflated layout, so binding only updates fields and never
     * searches the view tree.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout unit_list_main_content;
        ImageView medal_image_view;
        TextView medal_count;
        TextView chapterName;
        TextView chapterTitle;
        Button wrong_topic_summary_btn_new;
        Button enter_answer_question_btn_new;
        ImageView unit_type_image_view;
        View separator_line;
        TextView right_san_jiao_one;
        TextView right_san_jiao_two;

        public ChapterRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            unit_list_main_content = itemView.findViewById(R.id.chapter_item_main_content);
            medal_image_view = itemView.findViewById(R.id.chapter_rank_image_view);
            medal_count = itemView.findViewById(R.id.chapter_score);
            chapterName = itemView.findViewById(R.id.chapter_name);
            chapterTitle = itemView.findViewById(R.id.chapter_sub_name);
            wrong_topic_summary_btn_new = itemView.findViewById(R.id.chapter_wrong_topic_summary_btn);
            enter_answer_question_btn_new = itemView.findViewById(R.id.chapter_enter_answer_question_btn);
            unit_type_image_view = itemView.findViewById(R.id.chapter_type_image_view);
            separator_line = itemView.findViewById(R.id.chapter_separator_line);
            right_san_jiao_one = itemView.findViewById(R.id.chapter_right_san_jiao_one);
            right_san_jiao_two = itemView.findViewById(R.id.chapter_right_san_jiao_two);
            // Both right_san_jiao views draw their text with the iconfont3 typeface from
            // IconFontConfig.
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);
        }
    }
    //定义一个item点击回调接口
    public interface OnItemClickListener{
        /**
         * type is 0 for the enter button and 1 for the summary button; isAllFinished is true only
         * when every quiz counted as finished, which includes an empty quiz list.
         */
        void onItemClick(View view,int position,int type,boolean isAllFinished);
    }
}
