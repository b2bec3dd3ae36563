/*
 * Shows a list of lesson rows that merges two sources: listening lessons and book-read lessons.
 * getItemCount is the sum of both list sizes. onBindViewHolder finds the entry whose root-book
 * sort value equals position + 1, then fills in the row's name, subtitle, type icon and practice
 * buttons. The practice state is worked out from the entry's quiz progress. Both buttons report
 * clicks through the listener set by setOnItemClickListener, passing the position, which button
 * was tapped and the completion flag; if binding throws, clearRow empties the row.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserLesson;
import DradaTix.Service.Client.UserQuiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.base.BookReadModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.ListeningModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are ordered by each lesson's sort value, not by list index, so the sort values across both
 * lists are expected to run from 1 to getItemCount().
 */
public class L17ChapterListAdapter extends RecyclerView.Adapter<L17ChapterListAdapter.ChapterRecyclerViewHolder> {

    private Context mContext;

    /**
     * The click handlers call this listener without a null check, so it must be set before any
     * button in a bound row can be tapped.
     */
    public ChapterListRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private static final String TAG = "HearingTrainChapterListRecyclerViewAdapter";

    /**
     * Kept by reference, as is the book-read list, so the item count and binding follow later
     * changes to either list once the adapter is notified.
     */
    private List<ListeningModuleChapterListLessonInfo> userLessonList;

    private ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoArrayList;


    /**
     * Neither list is null-checked here; getItemCount reads the size of both, so both must be
     * non-null.
     */
    public L17ChapterListAdapter(Context mContext,List<ListeningModuleChapterListLessonInfo> userLessonList,ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoArrayList ) {

        this.userLessonList = userLessonList;

        this.bookReadModuleChapterListLessonInfoArrayList=bookReadModuleChapterListLessonInfoArrayList;
        this.mContext=mContext;

    }


    // 提供set方法，参数设置为我们定义的监听器接口类型
    public void setOnItemClickListener(ChapterListRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Caches every view lookup once per inflated row, so repeated binds only set values. All rows
     * use the same layout.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout unit_list_main_content;
        ImageView medal_image_view;
        TextView medal_count;
        TextView chapterName;
        TextView chapterTitle;

        TextView right_san_jiao_one;

        TextView right_san_jiao_two;
        ImageView unit_type_image_view;

        Button wrong_topic_summary_btn_new;

        Button enter_answer_question_btn_new;

        View separator_line;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            //引入自定义布局view
            unit_list_main_content = (RelativeLayout) itemView.findViewById(R.id.chapter_item_main_content);
            medal_image_view = (ImageView) itemView.findViewById(R.id.chapter_rank_image_view);
            medal_count = (TextView) itemView.findViewById(R.id.chapter_score);
            chapterName = (TextView) itemView.findViewById(R.id.chapter_name);

            chapterTitle = (TextView) itemView.findViewById(R.id.chapter_sub_name);

            wrong_topic_summary_btn_new = (Button) itemView.findViewById(R.id.chapter_wrong_topic_summary_btn);
            enter_answer_question_btn_new = (Button) itemView.findViewById(R.id.chapter_enter_answer_question_btn);

            unit_type_image_view = (ImageView) itemView.findViewById(R.id.chapter_type_image_view);

            separator_line = itemView.findViewById(R.id.chapter_separator_line);

            right_san_jiao_one = (TextView) itemView.findViewById(R.id.chapter_right_san_jiao_one);

            right_san_jiao_two = (TextView) itemView.findViewById(R.id.chapter_right_san_jiao_two);

            // Both triangle views draw their glyphs from an icon font, so their text is only
            // correct with this typeface.
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);

            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);

        }
    }

    /**
     * Same shape as the callback the click handlers invoke: clickView is 0 for the enter-practice
     * button and 1 for the wrong-topic button, and hasFinished is the completion flag computed at
     * bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int clickView, boolean hasFinished);
    }

    /**
     * viewType is ignored; listening rows and book-read rows share one layout and differ only in
     * what onBindViewHolder writes.
     */
    @Override
    public L17ChapterListAdapter.ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_chapter_recycler_view_item_layout, parent,false);
        //view传递给ViewHolder
        ChapterRecyclerViewHolder vh = new ChapterRecyclerViewHolder(view);
        return vh;
    }


    /**
     * Runs two linear scans, one per list, and binds the first entry in each whose sort value
     * matches position + 1. If neither list has a match, the recycled holder keeps whatever it
     * last showed.
     */
    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, int position) {

        //找到position相同的数据，并且进行设置属性
        for (int i = 0; i < userLessonList.size(); i++) {
            // getRootBookSort must be a decimal integer string; it is parsed before the try block,
            // so a bad value is not handled by the catch below.
            if (Integer.parseInt(userLessonList.get(i).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo().getRootBookSort()) == position + 1) {


                try {

                    PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult = userLessonList.get(i).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo();

                    setUnitTypeIcon(holder, pearsonScenarioCourseUnitResult.getName());

                    holder.chapterName.setText(pearsonScenarioCourseUnitResult.getName());

                    // A null or empty native name hides the subtitle; the text is still set either
                    // way, so a row that becomes visible later shows the current value.
                    if (pearsonScenarioCourseUnitResult.getNativeName() == null || pearsonScenarioCourseUnitResult.getNativeName().equals("")) {

                        holder.chapterTitle.setVisibility(View.GONE);

                    } else {

                        holder.chapterTitle.setVisibility(View.VISIBLE);
                    }


                    holder.chapterTitle.setText(pearsonScenarioCourseUnitResult.getNativeName());


                    boolean hasFinished = false;

                    /// 正常情况的holder视图content处理

                    ScenarioLessonUnitInfo singleScenarioLessonUnitInfo = userLessonList.get(i).getScenarioLessonUnitInfo();

                    ArrayList<UserQuiz> quizzes = singleScenarioLessonUnitInfo.getLesson().getQuizzes();

                    List<ChatTurn> chatTurn = singleScenarioLessonUnitInfo.getLesson().getChatTurn();

                    singleScenarioLessonUnitInfo.getLesson().getLearningItems();

                    // finishQuizsCount counts done quizzes plus done chat turns and decides
                    // between start and continue; finishedQuizzes counts only quizzes and decides
                    // completion when quizzes exist.
                    int finishQuizsCount = 0;
                    int finishedQuizzes = 0;



                    //听力练习题目

                    for (UserQuiz quizInfo : quizzes) {
                        // An item counts as done only if it has a last time and that time, once
                        // formatted, does not begin with "0001"; a null time and a "0001" date are
                        // both treated as not attempted.
                        boolean isOrNoEnterAnswerQuestionBtnNew = quizInfo.getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(quizInfo.getLastTime().getTime())).startsWith("0001");

                        //求解已经做题的数目
                        if (isOrNoEnterAnswerQuestionBtnNew == false) {

                            finishQuizsCount++;
                            finishedQuizzes++;

                        }

                    }


                    //听力对话练习题
                    for (ChatTurn chatTurnQuizInfo : chatTurn) {
                        // Done chat turns add to finishQuizsCount only, so they can move a row to
                        // continue but cannot finish a lesson that has quizzes.
                        boolean isOrNoEnterAnswerQuestionBtnNew = chatTurnQuizInfo.getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(chatTurnQuizInfo.getLastTime().getTime())).startsWith("0001");

                        //求解已经做题的数目
                        if (isOrNoEnterAnswerQuestionBtnNew == false) {

                            finishQuizsCount++;

                        }

                    }


                    // No quizzes and no chat turns means not finished. If quizzes exist, only
                    // the done quizzes are compared with quizzes.size(), and chat turns are
                    // compared only when there are no quizzes.
                    if (quizzes.size() == 0 && chatTurn.size() == 0) {

                        hasFinished = false;
                    } else if (quizzes.size() != 0) {

                        if (finishedQuizzes == quizzes.size()) {

                            hasFinished = true;
                        }

                    } else if (chatTurn.size() != 0) {

                        // Example: no quizzes and 2 chat turns, both done, gives finishQuizsCount
                        // 2 == 2, so the lesson is finished. With 3 quizzes (2 done) and 4 done
                        // chat turns, finishedQuizzes is 2, not 3, so it is not finished, and the
                        // count of 6 gives continue.
                        if (finishQuizsCount == chatTurn.size()) {

                            hasFinished = true;
                        }
                    }



                    // Finished shows redo with the wrong-topic button, both triangles and the
                    // separator. No progress shows start and hides the wrong-topic side. Partial
                    // progress shows continue with everything visible.
                    if (hasFinished) {

                        holder.enter_answer_question_btn_new.setText("重新练习");

                        holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);

                        holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                        holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);

                        holder.right_san_jiao_two.setVisibility(View.VISIBLE);

                        holder.separator_line.setVisibility(View.VISIBLE);
                    } else if (finishQuizsCount == 0) {
                        holder.enter_answer_question_btn_new.setText("开始练习");
                        holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);

                        holder.right_san_jiao_two.setVisibility(View.GONE);

                        holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);

                        holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                        holder.separator_line.setVisibility(View.GONE);

                    } else if (finishQuizsCount > 0) {

                        holder.enter_answer_question_btn_new.setText("继续练习");

                        holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);

                        holder.right_san_jiao_two.setVisibility(View.VISIBLE);

                        holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);

                        holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                        holder.separator_line.setVisibility(View.VISIBLE);

                    } else {
                        holder.enter_answer_question_btn_new.setText("开始练习");
                        holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);

                        holder.right_san_jiao_two.setVisibility(View.GONE);

                        holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);

                        holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                        holder.separator_line.setVisibility(View.GONE);

                    }





                    //添加点击事件接口设置
                    final boolean finalHasFinished = hasFinished;

                    // Each bind replaces both listeners, so a recycled holder never keeps a
                    // handler from an earlier row. The position and flag are captured at bind
                    // time.
                    holder.enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            onItemClickListener.onItemClick(v, position, 0, finalHasFinished);
                        }
                    });
                    holder.wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            onItemClickListener.onItemClick(v, position, 1, finalHasFinished);
                        }
                    });

                } catch (Exception e) {
                    // An exception is logged and the row's contents and listeners are cleared.
                    LoggerHelper.i(TAG,"Exception");
                    e.printStackTrace();
                    clearRow(holder);
                }

                // Only the first matching listening entry is bound; later entries with the same
                // sort value are ignored.
                break;
            }
        }


        //找到position相同的数据，并且进行设置属性
        for (int i = 0; i < bookReadModuleChapterListLessonInfoArrayList.size(); i++) {
            // This scan runs even if the listening scan already matched, so a sort value present
            // in both lists ends up with the book-read values and listeners.
            if (Integer.parseInt(bookReadModuleChapterListLessonInfoArrayList.get(i).getUserLesson().getLessonInfo().getRootBookSort()) == position + 1) {


                try{

                    UserLesson lessonInfo = bookReadModuleChapterListLessonInfoArrayList.get(i).getUserLesson();

                    setUnitTypeIcon(holder, lessonInfo.getLessonInfo().getName());

                    holder.chapterName.setText(lessonInfo.getLessonInfo().getName());

                    if (lessonInfo.getLessonInfo().getNativeName() == null || lessonInfo.getLessonInfo().getNativeName().equals("")) {

                        holder.chapterTitle.setVisibility(View.GONE);

                    } else {

                        holder.chapterTitle.setVisibility(View.VISIBLE);
                    }


                    holder.chapterTitle.setText(lessonInfo.getLessonInfo().getNativeName());


                    /// 正常情况的holder视图content处理
                    ArrayList<SpeakQuizBase>speakQuizBaseArrayList = (ArrayList<SpeakQuizBase>) bookReadModuleChapterListLessonInfoArrayList.get(i).getBookReadWordResult().getLesson().getQuizzesList();

                    // Both getters must return ArrayList instances; any other List type fails the
                    // cast, which the catch turns into an empty row.
                    ArrayList<ScenarioLessonLearningItem>scenarioLessonLearningItemArrayList = (ArrayList<ScenarioLessonLearningItem>) bookReadModuleChapterListLessonInfoArrayList.get(i).getBookReadWordResult().getLesson().getScenarioLessonLearningItemList();
                    //如果speakQuizBaseArrayList 为空 ，并且 ScenarioLessonLearningItem 不为空则显示开始练习
                    boolean notFinished = speakQuizBaseArrayList.size() == 0 && scenarioLessonLearningItemArrayList.size() != 0;

                    int totalNums=0;

                    int hasDoQuizsNums=0;
                    // A lesson with learning items but no quizzes is shown as not started.
                    // totalNums and hasDoQuizsNums stay 0 in this case.
                    if (notFinished) {

                        holder.enter_answer_question_btn_new.setText("开始练习");

                        holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);

                        holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                        holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);

                        holder.separator_line.setVisibility(View.GONE);

                        holder.right_san_jiao_two.setVisibility(View.GONE);

                    } else {

                        //判断是否做过常规的quiz

                        //记录使用的数据结构  譬如阅读 key--value--> learningItem--ArrayList<speakQuizBase>
                        HashMap<ScenarioLessonLearningItem,ArrayList<SpeakQuizBase>> hashMap = new HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>>();



                        // Quizzes of the four listed types are grouped by learning item, and each
                        // group counts once toward totalNums. Every other quiz counts on its own
                        // and is done when it has both a last speaking time and a last score.
                        for(int j =0;j<speakQuizBaseArrayList.size();j++){

                            int quizType = speakQuizBaseArrayList.get(j).getQuizType();

                            // getLearningItemIndex must be a valid index into the learning-item
                            // list; an out-of-range index throws, and the catch then clears the
                            // row.
                            if (quizType == 12
                                    || quizType == 32
                                    || quizType == 14
                                    || quizType == 15){


                                //需要处理的speakQuizbase

                                //需要进行数据的存储 key--> learningIntem --- ArrayList<speakQuizBase>

                                ScenarioLessonLearningItem key = scenarioLessonLearningItemArrayList.get(speakQuizBaseArrayList.get(j).getLearningItemIndex());

                                ArrayList<SpeakQuizBase> arrayList;
                                // The first quiz for an item creates its group and adds one to
                                // totalNums; later quizzes for the same item only join the group.
                                if(hashMap.containsKey(key)){

                                     arrayList = hashMap.get(key);
                                }else{

                                    arrayList = new ArrayList<>();
                                    // 每个learningItem只计数一次
                                    totalNums++;

                                }

                                arrayList.add(speakQuizBaseArrayList.get(j));
                                hashMap.put(key,arrayList);


                            }else{

                                // Example: quizzes of the grouped types for item 0 (one done, one
                                // not), plus two other quizzes (one done). That gives totalNums 1
                                // + 2 = 3 and hasDoQuizsNums 1 before groups are checked.
                                totalNums++;

                                boolean  noEnterAgainQuestion = speakQuizBaseArrayList.get(j).getLastSpeakingTime() == null || speakQuizBaseArrayList.get(j).getLastScore() == null;

                                //求解已经做题的数目
                                if (!noEnterAgainQuestion) {

                                    hasDoQuizsNums++;

                                }
                            }


                        }



                        // Each learning item counts as done when every quiz in its group has both
                        // a speaking time and a score. A learning item without a group is skipped.
                        if(hashMap.size() != 0){

                            //前提判断是有HashMap 数据存在 fetch有多少做完   HashMap  要和 有多少个learningItem 组合
                            for(int k =0;k<scenarioLessonLearningItemArrayList.size();k++){


                                // Learning items are walked in list order and looked up by the
                                // same objects used as keys. Items with no grouped quizzes were
                                // never added to totalNums, so they are skipped.
                                ArrayList<SpeakQuizBase> learningItemList = hashMap.get(scenarioLessonLearningItemArrayList.get(k));

                                if (learningItemList == null) {
                                    continue;
                                }

                                // A group stays done only while every quiz in it has both a
                                // speaking time and a score; the first one missing either stops
                                // the check.
                                boolean dataSuccess = true;

                                for(int m =0;m<learningItemList.size();m++){

                                    boolean noEnterAgainQuestion = learningItemList.get(m).getLastSpeakingTime() == null || learningItemList.get(m).getLastScore() == null;

                                    if(noEnterAgainQuestion){
                                        dataSuccess = false;
                                        break;
                                    }

                                }

                                if(dataSuccess){

                                    hasDoQuizsNums++;

                                }

                            }


                        }








                        //全部做完   totalNums   hasDoQuizsNums  相等
                        if(hasDoQuizsNums == totalNums){

                            // Equal counts also cover an empty lesson (0 == 0), which shows redo,
                            // while the flag passed to the listener further down stays false.
                            holder.enter_answer_question_btn_new.setText("重新练习");
                            holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                            holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                            holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);

                            holder.right_san_jiao_two.setVisibility(View.VISIBLE);

                            holder.separator_line.setVisibility(View.VISIBLE);
                        }


                        // 做了一部分  totalNums 大于  hasDoQuizsNums  大于0

                        else if(hasDoQuizsNums>0 && hasDoQuizsNums<totalNums){

                            holder.enter_answer_question_btn_new.setText("继续练习");
                            holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                            holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                            holder.wrong_topic_summary_btn_new.setVisibility(View.VISIBLE);

                            holder.right_san_jiao_two.setVisibility(View.VISIBLE);

                            holder.separator_line.setVisibility(View.VISIBLE);
                        }



                        // 没做     hasDoQuizsNums  = 0
                        else if(hasDoQuizsNums ==0){

                            holder.enter_answer_question_btn_new.setText("开始练习");
                            holder.enter_answer_question_btn_new.setVisibility(View.VISIBLE);
                            holder.right_san_jiao_one.setVisibility(View.VISIBLE);

                            holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);

                            holder.separator_line.setVisibility(View.GONE);

                            holder.right_san_jiao_two.setVisibility(View.GONE);

                        }
                    }





                    //添加点击事件接口设置
                    boolean  addHasFinish =(hasDoQuizsNums == totalNums)&&(speakQuizBaseArrayList.size() !=0)  ;

                    // Redo is reported only when every counted unit is done and there is at least
                    // one quiz. A not-started lesson or an empty lesson therefore sends false.
                    final boolean finalHasFinished = addHasFinish;
                    // Same click contract as the listening row: 0 for the enter button, 1 for the
                    // wrong-topic button, with the position captured when the row was bound.
                    holder.enter_answer_question_btn_new.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            onItemClickListener.onItemClick(v, position, 0, finalHasFinished);

                        }
                    });

                    holder.wrong_topic_summary_btn_new.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                                onItemClickListener.onItemClick(v, position, 1, finalHasFinished);



                        }
                    });

                }catch(Exception e){
                    // Anything thrown while binding, including a null name, a failed cast or a bad
                    // index, is logged and leaves an empty row. Earlier visibility settings are
                    // overwritten by clearRow.
                    LoggerHelper.i(TAG,"Exception");
                    e.printStackTrace();
                    clearRow(holder);
                }






                // As with the listening scan, only the first book-read entry with this sort value
                // is used.
                break;
            }

        }






    }



    /** Empties a row whose binding failed, so it keeps nothing of the lesson it showed before. */
    private void clearRow(ChapterRecyclerViewHolder holder) {
        holder.chapterName.setText("");
        holder.chapterTitle.setText("");
        holder.chapterTitle.setVisibility(View.GONE);
        // Listeners are removed as well as hidden, so no tap on this row can report a position it
        // no longer shows.
        holder.enter_answer_question_btn_new.setOnClickListener(null);
        holder.wrong_topic_summary_btn_new.setOnClickListener(null);
        holder.enter_answer_question_btn_new.setVisibility(View.GONE);
        holder.wrong_topic_summary_btn_new.setVisibility(View.GONE);
        holder.right_san_jiao_one.setVisibility(View.GONE);
        holder.right_san_jiao_two.setVisibility(View.GONE);
        holder.separator_line.setVisibility(View.GONE);
    }

    /** Sets the row's icon, chosen only from whether the lesson name contains "拓展". */
    private void setUnitTypeIcon(ChapterRecyclerViewHolder holder, String name) {
        // A null name throws here; both callers are inside try blocks, so that ends in clearRow.
        if (name.contains("拓展")) {
            holder.unit_type_image_view.setImageResource(R.drawable.icon_tuozhan);
        } else {
            holder.unit_type_image_view.setImageResource(R.drawable.icon_jichu);
        }
    }

    @Override
    public int getItemCount() {

        // Each entry in either list is one row, so the positions run from 0 to the combined size
        // minus one.
        return userLessonList.size()+bookReadModuleChapterListLessonInfoArrayList.size();
    }
}
