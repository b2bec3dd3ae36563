/*
 * Binds one row per lesson in a book's chapter list and derives the row's state from that lesson's
 * quiz results: how many quizzes have a recorded speaking time, and the integer average of the
 * spoken scores. A lesson whose quizzes all have a time counts as complete and shows a bronze,
 * silver or gold medal with the average. Partly done or unstarted lessons show an empty medal and
 * a different practice button label. Taps on the row, the practice button and the wrong-topic
 * summary button go to the registered OnItemClickListener with the row index, a type and the
 * completion flag.
 */
package com.example.bookreadmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.R;
import com.example.bookreadmodule.entities.BookReadModuleChapterListLessonInfo;
import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.example.bookreadmodule.entities.UserLesson;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.util.ArrayList;

public class BookReadChapterListRecyclerViewAdapter extends RecyclerView.Adapter<BookReadChapterListRecyclerViewAdapter.BookReadChapterRecyclerViewHolder> {

    private static final String TAG = "BookReadChapterListRecyclerViewAdapter";
    private Context mContext;
    private ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoArrayList;
    private int quizType;

    public BookReadChapterListRecyclerViewAdapter(Context context,
                                                  ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoArrayList) {
        this.bookReadModuleChapterListLessonInfoArrayList = bookReadModuleChapterListLessonInfoArrayList;
        this.mContext = context;

    }

    /**
     * Must be set before any row is tapped, because the click handlers call it without a null
     * check.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * type is 0 for the row and the practice button and 1 for the wrong-topic summary button.
         * lesson_complete is the flag computed when the row was last bound.
         */
        void onItemClick(View view, int index, int type,
                         boolean lesson_complete);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public BookReadChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_read_module_chapter_list_item_layout, parent, false);
        BookReadChapterRecyclerViewHolder vh = new BookReadChapterRecyclerViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(BookReadChapterRecyclerViewHolder holder, int position) {
        try {
            UserLesson userLesson = bookReadModuleChapterListLessonInfoArrayList.get(position).getUserLesson();
            // Lesson names containing "拓展" get the icon_tuozhan image; all others get icon_jichu.
            if (userLesson.getLessonInfo().getName().contains("拓展")) {
                holder.unit_type_image_view.setImageResource(R.drawable.icon_tuozhan);
            } else {
                holder.unit_type_image_view.setImageResource(R.drawable.icon_jichu);
            }
            holder.chapterName.setText(userLesson.getLessonInfo().getName());
            // A null or empty native name hides the title line.
            if (userLesson.getLessonInfo().getNativeName() == null || userLesson.getLessonInfo().getNativeName().equals(""))
                holder.chapterTitle.setVisibility(View.GONE);
            else
                holder.chapterTitle.setVisibility(View.VISIBLE);
            holder.chapterTitle.setText(userLesson.getLessonInfo().getNativeName());

            int syncScoreNotAchieved = 0;
            int scoreCount = 0;
            boolean lesson_complete = false;
            // This cast to ArrayList throws ClassCastException for any other List type, and the
            // catch below then clears the row.
            ArrayList<SpeakQuizBase> res = (ArrayList<SpeakQuizBase>) bookReadModuleChapterListLessonInfoArrayList.get(position).getBookReadWordResult().getLesson().getQuizzesList();
            for (int i = 0; i < res.size(); i++) {
                LoggerHelper.e(TAG, res.get(i).toString());
                // A quiz counts as having a speaking time when the value is non-null and its first
                // nine characters do not begin with "0001". A value shorter than nine characters
                // makes substring throw, and the whole row falls through to the catch block.
                if (res.get(i).getLastSpeakingTime() != null && !res.get(i).getLastSpeakingTime().substring(0, 9).startsWith("0001")) {
                    lesson_complete = true;
                } else {
                    lesson_complete = false;
                }
                // Together the two score tests cover every score, so this counts each quiz with a
                // speaking time whatever its score.
                if (lesson_complete && res.get(i).getLastScore() < 60 || lesson_complete && res.get(i).getLastScore() >= 60) {
                    syncScoreNotAchieved += 1;
                }
                // The sum is gated by isSpeaked, not by the speaking time, so a quiz can add to
                // the score without being counted above, or the other way round.
                if (res.get(i).isSpeaked()) {
                    scoreCount += res.get(i).getLastScore();
                }
            }
            // This is an integer average, e.g. spoken scores 90 and 70 over three quizzes give 160
            // / 3 = 53. An empty quiz list skips the division, and the row shows the start state.
            if (!res.isEmpty())
                scoreCount /= res.size();
            // Complete only when every quiz has a speaking time, e.g. 3 of 3 is complete, while 2
            // of 3 goes to the continue state below.
            if (!res.isEmpty() && res.size() == syncScoreNotAchieved)
                lesson_complete = true;
            else
                lesson_complete = false;
            // A final copy, so the click listeners can capture the completion flag.
            final boolean lesson_complete_new = lesson_complete;
            if (lesson_complete) {
                holder.medal_count.setText("" + scoreCount);
                // Medal tiers on the integer average: up to 60 is bronze, 61 to 80 is silver and
                // above 80 is gold, e.g. an average of 75 gives silver.
                if (scoreCount <= 60)
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_bronze));
                else if (scoreCount <= 80)
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_silver));
                else
                    holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_gold));
                holder.enter_answer_question_btn.setText("重新练习");
                holder.enter_answer_question_btn.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn.setVisibility(View.VISIBLE);
                holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.VISIBLE);
            } else if (syncScoreNotAchieved > 0) {
                holder.medal_count.setText("");
                holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
                holder.enter_answer_question_btn.setText("继续练习");
                holder.enter_answer_question_btn.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn.setVisibility(View.VISIBLE);
                holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.VISIBLE);
            } else {
                holder.medal_count.setText("");
                holder.medal_image_view.setBackground(mContext.getDrawable(R.drawable.icon_empty));
                holder.enter_answer_question_btn.setText("开始练习");
                holder.enter_answer_question_btn.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.VISIBLE);
                holder.right_san_jiao_two.setVisibility(View.VISIBLE);
            }
            // position is captured at bind time, so a click reports the index the row had when it
            // was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, 0, lesson_complete_new);
                }

            });

            holder.enter_answer_question_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, 0, lesson_complete_new);
                }

            });

            holder.wrong_topic_summary_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, 1, lesson_complete_new);
                }
            });
        }
        catch (Exception e){
            // Any exception while binding is logged and swallowed, so a lesson with missing data
            // gets its row's contents and listeners cleared instead of stopping the list.
            LoggerHelper.i(TAG, "Exception");
            e.printStackTrace();
            holder.chapterName.setText("");
            holder.chapterTitle.setText("");
            holder.chapterTitle.setVisibility(View.GONE);
            holder.medal_count.setText("");
            holder.itemView.setOnClickListener(null);
            holder.enter_answer_question_btn.setOnClickListener(null);
            holder.wrong_topic_summary_btn.setOnClickListener(null);
            holder.enter_answer_question_btn.setVisibility(View.GONE);
            holder.wrong_topic_summary_btn.setVisibility(View.GONE);
            holder.right_san_jiao_one.setVisibility(View.GONE);
            holder.right_san_jiao_two.setVisibility(View.GONE);
            holder.separator_line.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return bookReadModuleChapterListLessonInfoArrayList.size();
    }

    class BookReadChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout unit_list_main_content;

        // 奖章
        ImageView medal_image_view;
        // 奖章分数
        TextView medal_count;
        // 单元名字
        TextView chapterName;
        // 单元标题
        TextView chapterTitle;
        // 错题总结按钮
        Button wrong_topic_summary_btn;
        // 开始练习按钮
        Button enter_answer_question_btn;
        // 单元类型图片
        ImageView unit_type_image_view;
        // 分割直线
        View separator_line;
        // fontIcon 三角形
        TextView right_san_jiao_one;
        TextView right_san_jiao_two;

        public BookReadChapterRecyclerViewHolder(View view) {
            super(view);

            unit_list_main_content = view.findViewById(R.id.book_read_unit_list_main_content);
            medal_image_view = view.findViewById(R.id.book_read_medal_image_view);
            medal_count = view.findViewById(R.id.book_read_medal_count);
            chapterName = view.findViewById(R.id.book_read_chapterName);
            chapterTitle = view.findViewById(R.id.book_read_chapterTitle);
            wrong_topic_summary_btn = view.findViewById(R.id.book_read_wrong_topic_summary_btn);
            enter_answer_question_btn = view.findViewById(R.id.book_read_enter_answer_question_btn);
            unit_type_image_view = view.findViewById(R.id.book_read_unit_type_image_view);
            separator_line = view.findViewById(R.id.book_read_separator_line);
            right_san_jiao_one = view.findViewById(R.id.book_read_right_san_jiao_one);
            right_san_jiao_two = view.findViewById(R.id.book_read_right_san_jiao_two);
            // Both triangle views draw their glyphs with the iconfont3 typeface.
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);
        }
    }
}
