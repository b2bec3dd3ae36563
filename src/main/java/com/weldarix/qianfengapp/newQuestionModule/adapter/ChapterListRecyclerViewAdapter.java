/*
 * Binds listening-module chapter units into rows, each showing the unit name, an optional
 * native-name subtitle and buttons whose labels and visibility follow how much of the unit has
 * been done. onBindViewHolder first turns the adapter position into an index in the listening
 * list, skipping past the book-read slot at bookReadIconExpectedPos when bookReadModuleInfo
 * reports book reading. It then counts quizzes and chat turns that have a usable last time and
 * uses those counts to choose between the start, continue and redo states. Both buttons call the
 * listener with the unadjusted adapter position, a type id and the finished flag, and any
 * exception while binding blanks the row instead of propagating.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.UserQuiz;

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

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.base.BookReadModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.ListeningModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.newQuestionModule.activity.ChapterActivity;

import java.util.ArrayList;
import java.util.List;

public class ChapterListRecyclerViewAdapter extends RecyclerView.Adapter<ChapterListRecyclerViewAdapter.ChapterRecyclerViewHolder>{
    /**
     * Tag used when logging a bind failure.
     */
    private static final String TAG = "ChapterListRecyclerViewAdapter";
    private Context mContext;
    private List<ListeningModuleChapterListLessonInfo> userLessonList;//听力模块的章节列表数据
    private ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoArrayList;//阅读模块的章节列表数据


    /**
     * Read outside the try block on every bind, so it must be set before the list is first laid
     * out.
     */
    private ChapterActivity.BookReadModuleInfo bookReadModuleInfo;//阅读模块的信息

    /**
     * Adapter position where the book-read entry sits; it defaults to 1 and only matters when book
     * reading is present.
     */
    private Integer bookReadIconExpectedPos = 1;

    public void setBookReadIconExpectedPos(Integer bookReadIconExpectedPos) {
        this.bookReadIconExpectedPos = bookReadIconExpectedPos;
    }

    public ChapterListRecyclerViewAdapter(Context context,
                                          List<ListeningModuleChapterListLessonInfo>
                                                  userLessonList,
                                          ArrayList<BookReadModuleChapterListLessonInfo>
                                                  bookReadList,
                                          ChapterActivity.BookReadModuleInfo bookReadModuleInfo
    ) {
        this.mContext = context;
        this.userLessonList = userLessonList;

        this.bookReadModuleChapterListLessonInfoArrayList = bookReadList;
        this.bookReadModuleInfo = bookReadModuleInfo;

    }

    /**
     * Read when a button is tapped, not when the row is bound, so it can be set after the rows
     * exist.
     */
    public ChapterListRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChapterListRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_chapter_recycler_view_item_layout, parent, false);
        ChapterRecyclerViewHolder audioAndVideoRecyclerViewHolder = new ChapterRecyclerViewHolder(view);
        return audioAndVideoRecyclerViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder readRecyclerViewHolder, int pos) {
        //把条目位置换算成听力章节列表中的下标
        final int position;
        // Worked mapping with book reading and an expected position of 1: positions 0, 1, 2 and 3
        // become indexes 0, 0, 1 and 2. Without book reading, every position maps to itself.
        if (bookReadModuleInfo.getHasBookRead() && (pos > bookReadIconExpectedPos)) {
            position = pos - 1;
        } else if (bookReadModuleInfo.getHasBookRead() && (pos == bookReadIconExpectedPos)) {
            //阅读条目的位置
            position = 0;
        } else {
            position = pos;
        }
        // Everything from the list lookup to the listener setup runs inside this try, so an index
        // past the listening list, or a null anywhere in the nested lesson data, ends in the catch
        // below.
        try {

            // The unit's display data sits two getters deep inside the root lesson info.
            final PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult = userLessonList.get(position)
                    .getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo();//第二层级的数据结构

            readRecyclerViewHolder.chapterName.setText(pearsonScenarioCourseUnitResult.getName());

            // A null or empty native name hides the subtitle, but the text is still set.
            if (pearsonScenarioCourseUnitResult.getNativeName() == null || pearsonScenarioCourseUnitResult.getNativeName().equals("")) {
                readRecyclerViewHolder.chapterTitle.setVisibility(View.GONE);
            } else {
                readRecyclerViewHolder.chapterTitle.setVisibility(View.VISIBLE);
            }
            readRecyclerViewHolder.chapterTitle.setText(pearsonScenarioCourseUnitResult.getNativeName());


            // The same list entry also carries the lesson whose quizzes and chat turns decide the
            // progress state.
            ScenarioLessonUnitInfo scenarioLessonUnitInfo =
                    userLessonList.get(position).getScenarioLessonUnitInfo();

            final List<UserQuiz> userQuizList = scenarioLessonUnitInfo.getLesson().getQuizzes();
            List<ChatTurn> chatTurnList = scenarioLessonUnitInfo.getLesson().getChatTurn();
            //已完成的题目数量，时间以0001开头表示未做过
            int allFinished = 0;
            int quizFinished = 0;

            for (UserQuiz userQuiz :
                    userQuizList) {
                // A quiz counts as done only when it has a last time whose formatted date does not
                // start with 0001. Each done quiz raises both counters, so quizFinished tracks
                // quizzes alone and allFinished tracks quizzes plus chat turns.
                if (userQuiz.getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001")) {
                    allFinished++;
                    quizFinished++;
                }
            }

            for (ChatTurn chatTurn :
                    chatTurnList) {
                // Chat turns use the same test but raise only allFinished.
                if (chatTurn.getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(chatTurn.getLastTime().getTime())).startsWith("0001")) {
                    allFinished++;
                }
            }

            // When quizzes exist, the finished quiz count is compared with the quiz count. Chat
            // turns decide only when there are no quizzes. Examples: 4 quizzes and a count of 4 is
            // finished; 0 quizzes with 2 of 2 chat turns done is finished; two empty lists are
            // never finished.
            boolean hasFinished = false;
            if (userQuizList.size() == 0) {
                if (chatTurnList.size() == 0) {
                    /* none, will pass parameter false */
                } else if (allFinished == chatTurnList.size()) {
                    hasFinished = true;
                }
            } else if (quizFinished == userQuizList.size()) {
                hasFinished = true;
            }

            // A finished unit offers both redoing and the wrong-topic summary, so every control is
            // shown.
            if (hasFinished) {
                //说明全部完成了，完成比例为100%
                readRecyclerViewHolder.enter_answer_question_btn_new.setText("重新练习");
                readRecyclerViewHolder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                readRecyclerViewHolder.right_san_jiao_one.setVisibility(View.VISIBLE);
                readRecyclerViewHolder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                readRecyclerViewHolder.right_san_jiao_two.setVisibility(View.VISIBLE);
                readRecyclerViewHolder.separator_line.setVisibility(View.VISIBLE);

            } else {

                // allFinished mixes quizzes and chat turns, while the finished test above looks
                // only at quizzes when any exist. So a unit with 3 quizzes, none done, and 1 chat
                // turn done reaches this continue branch with allFinished at 1.
                if (allFinished == 0) {
                    //开始练习
                    readRecyclerViewHolder.enter_answer_question_btn_new.setText("开始练习");
                    readRecyclerViewHolder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                    readRecyclerViewHolder.right_san_jiao_two.setVisibility(View.GONE);
                    readRecyclerViewHolder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                    readRecyclerViewHolder.right_san_jiao_one.setVisibility(View.VISIBLE);
                    readRecyclerViewHolder.separator_line.setVisibility(View.GONE);

                } else if (allFinished > 0) {
                    //说明部分完成
                    readRecyclerViewHolder.enter_answer_question_btn_new.setText("继续练习");
                    readRecyclerViewHolder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);
                    readRecyclerViewHolder.right_san_jiao_two.setVisibility(View.VISIBLE);
                    readRecyclerViewHolder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                    readRecyclerViewHolder.right_san_jiao_one.setVisibility(View.VISIBLE);
                    readRecyclerViewHolder.separator_line.setVisibility(View.VISIBLE);
                } else {
                    readRecyclerViewHolder.enter_answer_question_btn_new.setText("开始练习");
                    readRecyclerViewHolder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
                    readRecyclerViewHolder.right_san_jiao_two.setVisibility(View.GONE);
                    readRecyclerViewHolder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                    readRecyclerViewHolder.right_san_jiao_one.setVisibility(View.VISIBLE);
                    readRecyclerViewHolder.separator_line.setVisibility(View.GONE);
                }

            }

            // Copied to a final local so the two anonymous listeners below can capture it.
            final boolean finalHasFinished = hasFinished;
            readRecyclerViewHolder.enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type id 0 marks the start, continue or redo button. pos is the raw adapter
                    // position, not the mapped list index, so the listener has to apply any
                    // book-read adjustment itself.
                    onItemClickListener.onItemClick(v, pos, 0, finalHasFinished);
                }
            });

            readRecyclerViewHolder.wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type id 1 marks the wrong-topic summary button, which can only be tapped in
                    // the continue and redo states because it is hidden otherwise.
                    onItemClickListener.onItemClick(v, pos, 1, finalHasFinished);
                }
            });

        }catch (Exception e){
            // After any exception the rest of the bind is skipped, and the row's text and
            // listeners are cleared.
            LoggerHelper.i(TAG,"Exception");
            e.printStackTrace();
            readRecyclerViewHolder.chapterName.setText("");
            readRecyclerViewHolder.chapterTitle.setText("");
            readRecyclerViewHolder.chapterTitle.setVisibility(View.GONE);
            // Clearing the listeners keeps a recycled row from reporting taps with a position and
            // flag left over from an earlier bind.
            readRecyclerViewHolder.enter_answer_question_btn_new.setOnClickListener(null);
            readRecyclerViewHolder.wrong_topic_summary_btn_new.setOnClickListener(null);
            readRecyclerViewHolder.enter_answer_question_btn_new.setVisibility(View.GONE);
            readRecyclerViewHolder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
            readRecyclerViewHolder.right_san_jiao_one.setVisibility(View.GONE);
            readRecyclerViewHolder.right_san_jiao_two.setVisibility(View.GONE);
            readRecyclerViewHolder.separator_line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Sums both lists, while the bind maps at most one position onto the book-read slot; any
        // position whose mapped index reaches the listening list size ends in the catch as a blank
        // row. Example: 4 listening units, 1 book-read entry and book reading on give 5 rows,
        // mapped to indexes 0 to 3.
        return userLessonList.size() + bookReadModuleChapterListLessonInfoArrayList.size();
    }

    /**
     * Looks up each row view once so binds avoid repeated findViewById calls; the arrow glyphs
     * need the icon typeface to render.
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
        View separator_line;//分隔线
        TextView right_san_jiao_one, right_san_jiao_two;//右边向右的三角图标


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
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);
        }
    }

    public interface OnItemClickListener {
        /**
         * typeId is 0 for the main practice button and 1 for the wrong-topic summary. isRedo is
         * true when every quiz is done or, when there are no quizzes, every chat turn is done.
         */
        public void onItemClick(View view, int position, int typeId, boolean isRedo);
    }


}
