/*
 * Shows a row of numbered buttons, one per learning item, and highlights the one at
 * currentPosition. Tapping a button makes it current, redraws every row so that only it is
 * highlighted, and then reports the position to the listener. setCurrentPosition only stores the
 * index, so a caller that changes it must refresh the adapter before the highlight moves.
 */
package com.example.listeningpracticemodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.entities.ScenarioLessonLearningItem;

import java.util.ArrayList;
import java.util.List;

public class LongListeningModuleDetailListRecyclerViewAdapter extends RecyclerView.Adapter<LongListeningModuleDetailListRecyclerViewAdapter.ListeningDetailChooseAdapterViewHolder> {

    private Context mContext;

    ArrayList<ScenarioLessonLearningItem> scenarioLessonLearningItemArrayList;

    /**
     * Returns the same list reference the adapter binds from, so edits made through it change the
     * rows once the adapter is notified.
     */
    public List<ScenarioLessonLearningItem> getRememberRes() {
        return scenarioLessonLearningItemArrayList;
    }

    /**
     * Index of the highlighted row; 0 highlights the first item from the start, and a value
     * outside 0..size-1 highlights none.
     */
    private  int currentPosition = 0;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public LongListeningModuleDetailListRecyclerViewAdapter(Context mContext, ArrayList<ScenarioLessonLearningItem> scenarioLessonLearningItemArrayList) {
        this.mContext = mContext;
        this.scenarioLessonLearningItemArrayList = scenarioLessonLearningItemArrayList;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LongListeningModuleDetailListRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public ListeningDetailChooseAdapterViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_text_view_detail_menu_item_layout, parent, false);
        return new ListeningDetailChooseAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return scenarioLessonLearningItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ListeningDetailChooseAdapterViewHolder holder, int position) {

        // Each branch sets both the background and the text colour, so a recycled row never keeps
        // a previous highlight.
        if (position == currentPosition) {
            // 选中颜色
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_menu_list_item_green));
            holder.word_index.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // 未选中颜色
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_menu_list_item_gray));
            holder.word_index.setTextColor(Color.parseColor("#838383"));
        }
        // Labels are 1-based, so position 0 shows "1".
        holder.word_index.setText((position + 1) + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is updated and the list redrawn before the listener runs, so the
                // listener sees the new getCurrentPosition. The listener is called without a null
                // check, so it must be set before a row is tapped.
                currentPosition = position;
                notifyDataSetChanged();
                onItemClickListener.onItemClick(v, position);

            }
        });
    }

    /**
     * Holds the number label and the container whose background marks the selection.
     */
    class ListeningDetailChooseAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView word_index;
        LinearLayout text_linear_container;

        public ListeningDetailChooseAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            word_index = itemView.findViewById(R.id.word_index);
            text_linear_container = itemView.findViewById(R.id.text_linear_container);
        }
    }
}
