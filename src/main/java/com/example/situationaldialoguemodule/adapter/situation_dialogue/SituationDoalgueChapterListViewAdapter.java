/*
 * Binds each chapter lesson in the list to a row showing its name, an optional native title and a
 * practice button whose label, and whether a summary button appears, depend on how many of the
 * lesson's chat turns have been practiced. onBindViewHolder reads the unit result for the name and
 * title, counts the practiced turns, and then picks one of three states: all practiced, none
 * practiced, or some practiced. Taps on the practice button and the summary button are passed to
 * the OnItemClickListener with index 0 or 1 and the finished flag. The listener must be set
 * through setOnItemClickListener before any button is tapped, because the click handlers call it
 * without a null check.
 */
package com.example.situationaldialoguemodule.adapter.situation_dialogue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.entities.ChatTurn;
import com.example.situationaldialoguemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.situationaldialoguemodule.entities.SituationModuleChapterListLessonInfo;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.util.ArrayList;

/**
 * 主题对话章节列表页
 */
public class SituationDoalgueChapterListViewAdapter extends RecyclerView.Adapter<SituationDoalgueChapterListViewAdapter.ChapterRecyclerViewHolder> {
    private static final String TAG = "HearingTrainChapterListRecyclerViewAdapter";
    private Context mContext;
    /**
     * Rows are read from this list by position, and the adapter keeps the caller's list rather
     * than a copy, so getItemCount follows its current size.
     */
    private ArrayList<SituationModuleChapterListLessonInfo> userLessonList;
    public OnItemClickListener onItemClickListener;

    public SituationDoalgueChapterListViewAdapter(Context context, ArrayList<SituationModuleChapterListLessonInfo> userLessonList) {
        this.userLessonList = userLessonList;
        this.mContext = context;
    }

    // 暴露接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View holder = LayoutInflater.from(this.mContext).inflate(R.layout.chapter_activity_listview_item, parent, false);
        return new ChapterRecyclerViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, int position) {
        // Any exception while binding, such as missing lesson data or a failed cast, is only
        // logged. The row keeps whatever had been bound before the failure.
        try {
            //章节名称
            PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult = userLessonList.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo();
            // The name and the native title both come from the unit result nested two levels
            // inside the lesson info; a missing level throws and is logged by the catch below.
            holder.chapterName.setText(pearsonScenarioCourseUnitResult.getName());
            // A null or empty native name hides the title line. The text is still set afterwards,
            // so a recycled row never keeps a previous lesson's title.
            if (pearsonScenarioCourseUnitResult.getNativeName() == null || pearsonScenarioCourseUnitResult.getNativeName().equals("")) {
                holder.chapterTitle.setVisibility(View.GONE);
            } else {
                holder.chapterTitle.setVisibility(View.VISIBLE);
            }
            holder.chapterTitle.setText(pearsonScenarioCourseUnitResult.getNativeName());
            //判断该单元信息是否已经完成
            boolean isFinished;
            //已练习过的单条任务数
            int right_count = 0;
            // The raw cast assumes getChatTurn returns an ArrayList; any other List type throws
            // ClassCastException, which the catch below logs.
            ArrayList<ChatTurn> chatTurn = (ArrayList) userLessonList.get(position).getScenarioLessonUnitInfo().getLesson().getChatTurn();
            for (ChatTurn item : chatTurn) { //遍历每个任务，所有任务都练习过则为完成
                //从来没有练习过的任务
                boolean isNew = item.getLastTime() == null || item.getLastTime().startsWith("0001");
                // A turn counts as practiced when it has a last time that does not start with
                // "0001". The two score tests together cover every score, so the last score does
                // not change the count.
                if ((!isNew && item.getLastScore() < 60) || (!isNew && item.getLastScore() >= 60)) {
                    right_count++; //练习过的任务数 +1
                }
                int lastScore = item.getLastScore();
            }
            // Example: 3 turns with 3 practiced gives finished, 3 with 1 practiced gives in
            // progress, and 0 practiced gives not started. An empty turn list makes right_count
            // equal size at 0, so that lesson counts as finished.
            if (right_count == chatTurn.size()) { //任务都练习过
                isFinished = true;
            } else { //有任务未练习
                isFinished = false;
            }
            // Finished and in-progress rows show the summary button and the separator, and only a
            // not-started row hides them. Every branch sets the same four views because rows are
            // recycled and would otherwise keep another lesson's state.
            if (isFinished) { //全部完成
                //进入练习按钮
                holder.lexical_enter_answer_question_btn_new.setText("重新练习");
                //任务总结按钮
                holder.wrong_topic_summary_btn_container.setVisibility(View.VISIBLE);
                //分割线
                holder.lexical_separator_line.setVisibility(View.VISIBLE);
                //整体容器显示
                holder.enter_answer_question_btn_container.setVisibility(View.VISIBLE);
            } else { //未全部完成
                if (right_count == 0) { //练习过的任务数==0
                    //进入练习按钮
                    holder.lexical_enter_answer_question_btn_new.setText("开始练习");
                    //任务总结按钮
                    holder.wrong_topic_summary_btn_container.setVisibility(View.GONE);
                    //分割线
                    holder.lexical_separator_line.setVisibility(View.GONE);
                    //整体容器显示
                    holder.enter_answer_question_btn_container.setVisibility(View.VISIBLE);
                } else if (right_count > 0) { //练习过的任务数>0
                    //进入练习按钮
                    holder.lexical_enter_answer_question_btn_new.setText("继续练习");
                    //任务总结按钮
                    holder.wrong_topic_summary_btn_container.setVisibility(View.VISIBLE);
                    //分割线
                    holder.lexical_separator_line.setVisibility(View.VISIBLE);
                    //整体容器显示
                    holder.enter_answer_question_btn_container.setVisibility(View.VISIBLE);
                } else { //其他情况
                    //进入练习按钮
                    holder.lexical_enter_answer_question_btn_new.setText("开始练习");
                    //任务总结按钮
                    holder.wrong_topic_summary_btn_container.setVisibility(View.GONE);
                    //分割线
                    holder.lexical_separator_line.setVisibility(View.GONE);
                    //整体容器显示
                    holder.enter_answer_question_btn_container.setVisibility(View.VISIBLE);
                }
            }
            //进入练习模块按钮
            boolean finalIsFinished = isFinished;
            // isFinished is copied into an effectively final local so the anonymous listeners can
            // capture it. The captured position is the one at bind time, not a later adapter
            // position.
            holder.lexical_enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 0 tells the listener the practice button was tapped.
                    onItemClickListener.onItemClick(view, position, 0, finalIsFinished);
                }
            });
            //任务总结按钮
            holder.lexical_wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 1 tells the listener the summary button was tapped.
                    onItemClickListener.onItemClick(view, position, 1, finalIsFinished);
                }
            });
        } catch (Exception e) {
            LoggerHelper.i(TAG, "Exception");
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.userLessonList.size();
    }

    //定义ViewHolder
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName; //章节名
        TextView chapterTitle; //章节主题名
        TextView lexical_right_san_jiao_one;//向右的三角符号1
        View lexical_separator_line; //分割线
        TextView lexical_right_san_jiao_two; //向右的三角符号2
        Button lexical_enter_answer_question_btn_new; //进入答题
        Button lexical_wrong_topic_summary_btn_new; //题目总结
        LinearLayout wrong_topic_summary_btn_container;  //任务总结按钮
        LinearLayout enter_answer_question_btn_container; //整体容器

        /**
         * Every row view is looked up once here and the two arrow icons get the icon font, so
         * binding only changes text, visibility and click handlers.
         */
        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            this.chapterName = (TextView) itemView.findViewById(R.id.chapterName);
            this.chapterTitle = (TextView) itemView.findViewById(R.id.chapterTitle);
            this.lexical_right_san_jiao_one = (TextView) itemView.findViewById(R.id.lexical_right_san_jiao_one);
            this.lexical_right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            this.lexical_separator_line = (View) itemView.findViewById(R.id.lexical_separator_line);
            this.lexical_right_san_jiao_two = (TextView) itemView.findViewById(R.id.lexical_right_san_jiao_two);
            this.lexical_right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);
            this.lexical_enter_answer_question_btn_new = (Button) itemView.findViewById(R.id.lexical_enter_answer_question_btn_new);
            this.lexical_wrong_topic_summary_btn_new = (Button) itemView.findViewById(R.id.lexical_wrong_topic_summary_btn_new);
            this.wrong_topic_summary_btn_container = (LinearLayout) itemView.findViewById(R.id.wrong_topic_summary_btn_container);
            this.enter_answer_question_btn_container = (LinearLayout) itemView.findViewById(R.id.enter_answer_question_btn_container);
        }
    }

    /**
     * specialIndex is 0 for the practice button and 1 for the summary button, and isFinished is
     * true only when every chat turn of that lesson has been practiced.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion, int specialIndex, boolean isFinished);
    }
}
