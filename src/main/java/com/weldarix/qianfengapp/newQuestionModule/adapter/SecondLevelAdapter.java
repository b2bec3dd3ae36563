/*
 * Feeds a RecyclerView list of course rows, each an image and a title, built from one of two
 * lesson lists, and passes taps to a registered OnItemClickListener. If bookReadModuleList has any
 * entry, the list has exactly two rows, both from its first entry. Otherwise every lesson in
 * moduleList appears once with its own image, and again in a second half with a "错题本-" title
 * prefix and a fixed icon. getItemCount and onBindViewHolder map positions by the same rule, so a
 * change to one must be matched in the other.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter;

import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;

import java.util.List;

public class SecondLevelAdapter extends RecyclerView.Adapter<SecondLevelAdapter.SecondLevelSelectorViewHolder> {

    private static final String TAG = "SecondLevelAdapter";
    private Context mContext;
    /**
     * Used only while bookReadModuleList is empty, and then each lesson fills two rows: one in the
     * first half and one in the second.
     */
    private List<ScenarioSubLessonInfo> moduleList;
    /**
     * When non-empty, only entry 0 is read, and it replaces moduleList for the whole list.
     */
    private List<UserLesson> bookReadModuleList;

    public SecondLevelAdapter(Context context, List<ScenarioSubLessonInfo> moduleList, List<UserLesson> bookReadModuleList){
        mContext = context;
        this.moduleList = moduleList;
        this.bookReadModuleList = bookReadModuleList;
    }

    @Override
    public SecondLevelSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_course_fragment_item_layout,
                parent,false);
        return new SecondLevelSelectorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SecondLevelSelectorViewHolder holder, int position) {
        // The same choice as in getItemCount: either two rows from the first book-read lesson, or
        // two halves over moduleList.
        if (bookReadModuleList.size() != 0) {
            if (position == 0) {
                UserLesson scenarioSubLessonInfo = bookReadModuleList.get(0);
                String content = scenarioSubLessonInfo.getLessonInfo().getName();
                holder.second_level_item_textView.setText(content);
                Glide.with(mContext).load(scenarioSubLessonInfo.getLessonInfo().getImageUrl())
                        .into(holder.second_level_item_imageView);
            } else if (position == 1){
                // Row 1 reuses entry 0 with the prefixed title and a local drawable, so no image
                // is loaded for it.
                UserLesson scenarioSubLessonInfo = bookReadModuleList.get(0);
                holder.second_level_item_textView.setText("错题本-" + scenarioSubLessonInfo.getLessonInfo().getName());
                holder.second_level_item_imageView.setImageResource(R.drawable.icon_cuotiben);
            }
        } else {
            if (position < moduleList.size()) {
                ScenarioSubLessonInfo scenarioSubLessonInfo = moduleList.get(position);
                String content = scenarioSubLessonInfo.getScenarioLessonInfo().getName();
                holder.second_level_item_textView.setText(content);
                Glide.with(mContext).load(scenarioSubLessonInfo.getScenarioLessonInfo().getImageUrl())
                        .into(holder.second_level_item_imageView);
            } else {
                // Rows in the second half map back onto moduleList. For example, with 3 lessons,
                // position 4 gives realPosition 1, the second lesson.
                int realPosition = position - moduleList.size();
                ScenarioSubLessonInfo scenarioSubLessonInfo = moduleList.get(realPosition);
                holder.second_level_item_textView.setText("错题本-" + scenarioSubLessonInfo.getScenarioLessonInfo().getName());
                holder.second_level_item_imageView.setImageResource(R.drawable.icon_cuotiben);
            }
        }
        // Bound again on each bind and reports getAdapterPosition at tap time, not the bound
        // position. onItemClickListener is called without a null check, so one must be set before
        // any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // When the book-read list has entries, only its first entry is shown, as two rows.
        // Otherwise every lesson yields two rows. For example, 3 lessons and 0 book lessons
        // give 6 rows.
        if (bookReadModuleList.size() != 0) {
            return 2;
        }
        return (moduleList.size() + bookReadModuleList.size()) * 2;
    }

    /**
     * Public, so it can also be assigned directly instead of through setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class SecondLevelSelectorViewHolder extends RecyclerView.ViewHolder{
        ImageView second_level_item_imageView;
        TextView second_level_item_textView;

        public SecondLevelSelectorViewHolder(View itemView) {
            super(itemView);
            second_level_item_imageView = (ImageView) itemView.findViewById(R.id.my_course_fragment_item_imageView);

            // The cast needs the image's parent in the inflated layout to be a RelativeLayout. The
            // 35dp side is converted with the screen density; at density 2.0 it gives 70px.
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) second_level_item_imageView.getLayoutParams();
            mParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                    mContext.getResources().getDisplayMetrics());
            mParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                    mContext.getResources().getDisplayMetrics());
            second_level_item_imageView.setLayoutParams(mParams);

            second_level_item_textView = (TextView) itemView.findViewById(R.id.my_course_fragment_item_textView);
        }
    }
}
