/*
 * Binds one row per chapter of the short-conversation wrong-answer list, showing the chapter name,
 * an optional native-language subtitle and the number of quizzes that still need review. Unlike
 * the long-conversation version, each quiz is judged on its own, with no grouping into learning
 * items. A quiz counts when it has a saved answer time and its last score is zero. The count is
 * displayed and is handed, with the row position, to the listener when the row is tapped.
 */
package com.example.listeningpracticemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.entities.ListeningModuleChapterListLessonInfo;
import com.example.listeningpracticemodule.entities.PearsonScenarioRootLessonInfo;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import java.util.ArrayList;

public class ShortConversationListeningModuleWrongChapterActivityAdapter extends RecyclerView.Adapter<ShortConversationListeningModuleWrongChapterActivityAdapter.ChapterRecyclerViewHolder> {
    /**
     * Rows in display order, read by position in both getItemCount and onBindViewHolder.
     */
    private ArrayList<ListeningModuleChapterListLessonInfo> listeningModuleChapterListLessonInfoArrayList;
    private Context mContext;
    private static final String TAG = "BookReadChapterListRecyclerViewAdapter";

    public ShortConversationListeningModuleWrongChapterActivityAdapter(Context mContext, ArrayList<ListeningModuleChapterListLessonInfo> listeningModuleChapterListLessonInfoArrayList) {
        this.listeningModuleChapterListLessonInfoArrayList = listeningModuleChapterListLessonInfoArrayList;
        this.mContext = mContext;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be set before a bound row is tapped, because the click handler calls it without a null
     * check.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * wrong_count is the per-quiz count computed when the row was bound.
         */
        void onItemClick(View view, int position, int wrong_count);
    }

    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares its row layout with the long-conversation chapter adapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.short_conversation_wrong_module__chapter_item, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder holder, final int position) {
        // A failure anywhere below, such as a missing lesson or quiz list, is printed, and the row
        // keeps what was already set on it, possibly from an earlier recycled binding.
        try {

            final ListeningModuleChapterListLessonInfo listeningModuleChapterListLessonInfo = listeningModuleChapterListLessonInfoArrayList.get(position);
            PearsonScenarioRootLessonInfo pearsonScenarioRootLessonInfo = listeningModuleChapterListLessonInfo.getPearsonScenarioRootLessonInfo();

            holder.unit_name.setText(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getName());

            // A null or empty native name hides the subtitle; only a non-empty name shows it.
            if (pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName() != null && "".equals(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName())) {
                // 隐藏
                holder.unit_child_title.setVisibility(View.GONE);
            } else if (pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName() != null) {
                // 有数据--显示
                holder.unit_child_title.setVisibility(View.VISIBLE);
                holder.unit_child_title.setText(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName());
            } else {
                holder.unit_child_title.setVisibility(View.GONE);
            }

            ScenarioLessonUnitInfo scenarioLessonUnitInfo = listeningModuleChapterListLessonInfo.getScenarioLessonUnitInfo();

            ArrayList<UserQuiz> userQuizzes;

            int total_wrong_count = 0;

            userQuizzes = scenarioLessonUnitInfo.getLesson().getQuizzes();

            // 小单元 / 试题
            for (int k = 0; k < userQuizzes.size(); k++) {
                // A quiz is unsaved when it has no last time or its time formats to a date
                // starting with "0001".
                boolean isNotSaved = userQuizzes.get(k).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(k).getLastTime().getTime())).startsWith("0001");
                // have_wrong_question already requires a saved time, so dont_need_restudy is just
                // its negation, and a quiz adds one only when it is saved and scored zero. For
                // example, the quizzes saved 0, unsaved, saved 1 and saved 0 give a count of 2.
                boolean have_wrong_question = !isNotSaved && userQuizzes.get(k).getLastScore() == 0;
                boolean dont_need_restudy = isNotSaved || !have_wrong_question;
                if (!dont_need_restudy) {
                    total_wrong_count++;
                }
            }
            holder.book_read_wrong_count_textview.setText(total_wrong_count + "");

            // Final copy so the click handler can capture it, together with the position from this
            // bind.
            final int finalTotal_wrong_count = total_wrong_count;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, finalTotal_wrong_count);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return listeningModuleChapterListLessonInfoArrayList.size();
    }

    /**
     * Caches the row's views; taps are handled on itemView, not on click_container_relative.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView unit_name, book_read_wrong_count_textview, unit_child_title;
        RelativeLayout click_container_relative;

        public ChapterRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            unit_name = itemView.findViewById(R.id.unit_name);
            unit_child_title = itemView.findViewById(R.id.unit_child_title);
            book_read_wrong_count_textview = itemView.findViewById(R.id.book_read_wrong_count_textview);
            click_container_relative = itemView.findViewById(R.id.click_container_relative);
        }
    }
}
