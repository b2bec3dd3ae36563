/*
 * Lists lessons for wrong-answer review. Each row shows the lesson name, its native name when that
 * is non-empty, and how many chat turns were studied but scored below 60. The count is recomputed
 * on every bind and passed, together with the position, to onItemClickListener when the row is
 * tapped. An exception while binding is printed and leaves the row partly filled.
 */
package com.example.situationaldialoguemodule.adapter.situation_dialogue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.entities.ChatTurn;
import com.example.situationaldialoguemodule.entities.PearsonScenarioRootLessonInfo;
import com.example.situationaldialoguemodule.entities.SituationModuleChapterListLessonInfo;

import java.util.ArrayList;

public class SituationDialogueWrongChapterAdapter extends RecyclerView.Adapter<SituationDialogueWrongChapterAdapter.ChapterRecyclerViewHolder> {
    private static final String TAG = "BookReadChapterListRecyclerViewAdapter";

    private Context mContext;
    private ArrayList<SituationModuleChapterListLessonInfo> userLessonList;
    public OnItemClickListener onItemClickListener;

    public SituationDialogueWrongChapterAdapter(Context mContext, ArrayList<SituationModuleChapterListLessonInfo> userLessonList) {
        this.userLessonList = userLessonList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener monItemClickListener) {
        onItemClickListener = monItemClickListener;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.situation_dialogue_wrong_module_chapter_item, parent, false);
        return new ChapterRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, final int position) {
        try {
            PearsonScenarioRootLessonInfo pearsonScenarioRootLessonInfo = userLessonList.get(position).getPearsonScenarioRootLessonInfo();


            holder.unit_name.setText(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getName());

            // There are three cases: an empty native name hides the subtitle, a non-empty one
            // shows it, and null also hides it. So the subtitle appears only for a non-null,
            // non-empty name.
            if (pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName() != null &&
                    "".equals(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName())
            ) {
                holder.unit_child_title.setVisibility(View.GONE);
            } else if (pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName() != null) {
                holder.unit_child_title.setVisibility(View.VISIBLE);
                holder.unit_child_title.setText(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName());
            } else {
                holder.unit_child_title.setVisibility(View.GONE);
            }

            int wrong_count = 0;

            // Walks every chat turn in the lesson. A null lesson or turn list throws here and is
            // caught by the catch at the end of the method.
            for (ChatTurn chatTurn : userLessonList.get(position).getScenarioLessonUnitInfo().getLesson().getChatTurn()) {
                //未学习的：没有学习时间或时间为默认值
                boolean isUnknow = (chatTurn.getLastTime() == null || chatTurn.getLastTime().startsWith("0001"));

                if (!isUnknow) {
                    //统计已学但得分低于60的数量
                    if (chatTurn.getLastScore() < 60) {
                        ++wrong_count;
                    }
                }
            }

            // Appending "" turns the int into text, so a count of 3 shows as "3".
            holder.book_read_wrong_count_textview.setText(wrong_count + "");

            // Copied into a final local so the anonymous click listener can capture the count.
            final int finalWrongCount = wrong_count;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click runs after binding has finished, outside the try block. A tap
                    // before setOnItemClickListener therefore throws NullPointerException that
                    // nothing here catches.
                    onItemClickListener.onItemClick(v, position, finalWrongCount);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return userLessonList.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row, its bind-time position and that row's below-60 count.
         */
        void onItemClick(View view, int position, int wrongCount);
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView unit_name;
        TextView unit_child_title;
        TextView book_read_wrong_count_textview;
        RelativeLayout click_container_relative;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);

            unit_name = itemView.findViewById(R.id.unit_name);
            unit_child_title = itemView.findViewById(R.id.unit_child_title);
            book_read_wrong_count_textview = itemView.findViewById(R.id.book_read_wrong_count_textview);
            click_container_relative = itemView.findViewById(R.id.click_container_relative);
        }
    }
}
