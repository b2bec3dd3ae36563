/*
 * Binds one row per chapter of the long-conversation wrong-answer list, showing the chapter name,
 * an optional native-language subtitle and a count of learning items that still need review.
 * onBindViewHolder first groups the lesson's quizzes into learning items, three quizzes per item.
 * It then walks the learning items in order and counts each one whose quizzes all have a saved
 * answer time and include at least one score of zero. The count is shown in the row and is passed,
 * with the row position, to the listener registered through setOnItemClickListener when the row is
 * tapped. The constructor stores the list reference as given, so the caller must notify the
 * adapter after changing that list.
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
import com.example.listeningpracticemodule.entities.ScenarioLessonLearningItem;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LongConversationListeningModuleWrongChapterActivityAdapter extends RecyclerView.Adapter<LongConversationListeningModuleWrongChapterActivityAdapter.ChapterRecyclerViewHolder> {

    /**
     * Rows in display order; getItemCount and onBindViewHolder both read this list by position.
     */
    private ArrayList<ListeningModuleChapterListLessonInfo> listeningModuleChapterListLessonInfoArrayList;
    private Context mContext;
    /**
     * Log tag used by the per-quiz grouping trace in onBindViewHolder.
     */
    private static final String TAG = "BookReadChapterListRecyclerViewAdapter";

    public LongConversationListeningModuleWrongChapterActivityAdapter(Context mContext, ArrayList<ListeningModuleChapterListLessonInfo> listeningModuleChapterListLessonInfoArrayList) {
        this.listeningModuleChapterListLessonInfoArrayList = listeningModuleChapterListLessonInfoArrayList;
        this.mContext = mContext;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Read inside the row click handler without a null check, so it must be set before a bound row
     * is tapped.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * wrong_count is the number of learning items counted for that row when it was bound.
         */
        void onItemClick(View view, int position, int wrong_count);
    }

    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the short-conversation chapter adapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.short_conversation_wrong_module__chapter_item, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder holder, final int position) {
        // Any exception while binding, such as a missing nested object or too few learning items,
        // is printed and the row keeps whatever was already set on it, possibly from an earlier
        // recycled binding.
        try {

            final ListeningModuleChapterListLessonInfo listeningModuleChapterListLessonInfo = listeningModuleChapterListLessonInfoArrayList.get(position);
            PearsonScenarioRootLessonInfo pearsonScenarioRootLessonInfo = listeningModuleChapterListLessonInfo.getPearsonScenarioRootLessonInfo();

            holder.unit_name.setText(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getName());

            // The subtitle is shown only for a non-null, non-empty native name; null and empty
            // both hide it, so a recycled row never keeps an old subtitle.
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

            // 解析数据
            Map<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map = new HashMap<>();
            // The cast needs getLearningItems to return an ArrayList at run time; otherwise the
            // ClassCastException ends the bind in the catch below.
            ArrayList<ScenarioLessonLearningItem> learningItems = (ArrayList<ScenarioLessonLearningItem>) scenarioLessonUnitInfo.getLesson().getLearningItems();
            ArrayList<UserQuiz> userQuizzes = scenarioLessonUnitInfo.getLesson().getQuizzes();

            // Quizzes are assigned to learning items by index, three per item. Quizzes 0-2 go to
            // item 0 and 3-5 go to item 1, so seven quizzes fill items 0, 1 and 2 with 3, 3 and 1
            // quizzes. Having fewer learning items than that makes get throw.
            for (int i = 0; i < userQuizzes.size(); i++) {
                UserQuiz userQuiz = userQuizzes.get(i);
                int pos = i/3;
                LoggerHelper.e(TAG, "" + pos);
                ScenarioLessonLearningItem item = learningItems.get(pos);
                ArrayList<UserQuiz> userQuizArrayList;
                // The list is fetched or created, then put back on each pass, so an item's quizzes
                // keep their lesson order.
                if (map.containsKey(item)) {
                    // 拿到map
                    userQuizArrayList = map.get(item);
                } else {
                    userQuizArrayList = new ArrayList<>();
                }
                userQuizArrayList.add(userQuiz);
                map.put(item, userQuizArrayList);
            }

            // 大单元 / 学习单元
            int total_wrong_count = 0;
            // Counting walks the learning-item list, not the map, so each item is checked once and
            // in list order.
            for (int j = 0; j < learningItems.size(); j++) {
                ScenarioLessonLearningItem learningItem;
                learningItem = learningItems.get(j);

                // A learning item with no quizzes has no entry here and adds nothing to the count.
                ArrayList<UserQuiz> userQuizzes1 = map.get(learningItem);
                if (userQuizzes1 == null) {
                    continue;
                }


                // have_wrong_question records any zero score; hasTime turns false at the first
                // quiz without a saved time.
                boolean have_wrong_question = false;
                boolean hasTime = true;

                for (int k = 0; k < userQuizzes1.size(); k++) {
                    // A quiz counts as unanswered when it has no last time or its timestamp
                    // formats to a date starting with "0001". One such quiz stops the scan, so an
                    // item with scores [0, unanswered] is not counted even though a zero was seen
                    // first.
                    boolean isNotSaved = userQuizzes1.get(k).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(userQuizzes1.get(k).getLastTime().getTime())).startsWith("0001");
                    if (isNotSaved) {
                        hasTime = false;
                        break;
                    }
                    if (userQuizzes1.get(k).getLastScore() == 0) {
                        have_wrong_question = true;
                    }
                }


                // An item adds one only when every quiz was answered and at least one scored zero;
                // for example, scores [1, 0, 1] add one and [1, 1, 1] add none.
                if (hasTime && have_wrong_question) {
                    total_wrong_count++;
                }

            }


            holder.book_read_wrong_count_textview.setText(total_wrong_count + "");

            // Copied into a final local so the click handler can capture it; position is likewise
            // the value from this bind.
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
     * Caches the row's views once per inflated layout; click_container_relative is looked up, but
     * taps are handled on itemView.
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
