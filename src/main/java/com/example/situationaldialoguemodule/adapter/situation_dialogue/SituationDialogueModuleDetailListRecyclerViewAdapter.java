/*
 * Draws a numbered menu of chat turns, painting the row at currentPosition green with white text
 * and every other row gray. Tapping a row makes it current, redraws the whole list, and then
 * reports the tap to onItemClickListener. setCurrentPosition only stores the index, so a caller
 * that uses it must trigger the redraw itself. A listener must be set before the first tap.
 */
package com.example.situationaldialoguemodule.adapter.situation_dialogue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.entities.ChatTurn;

import java.util.ArrayList;
import java.util.List;

public class SituationDialogueModuleDetailListRecyclerViewAdapter extends RecyclerView.Adapter<SituationDialogueModuleDetailListRecyclerViewAdapter.ListeningDetailChooseAdapterViewHolder> {
    public OnItemClickListener onItemClickListener;
    ArrayList<ChatTurn> scenarioLessonLearningItemArrayList;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any tap. A value outside 0 to size-1
     * leaves every row gray.
     */
    private int currentPosition = 0;

    /**
     * Returns the adapter's own list, not a copy, so changes made through it affect the rows
     * shown.
     */
    public List<ChatTurn> getRememberRes() {
        return scenarioLessonLearningItemArrayList;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public SituationDialogueModuleDetailListRecyclerViewAdapter(Context mContext, ArrayList<ChatTurn> scenarioLessonLearningItemArrayList) {
        this.mContext = mContext;
        this.scenarioLessonLearningItemArrayList = scenarioLessonLearningItemArrayList;
    }

    public void setOnItemClickListener(OnItemClickListener monItemClickListener) {
        onItemClickListener = monItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public ListeningDetailChooseAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_text_view_detail_menu_item_layout, parent, false);
        return new ListeningDetailChooseAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return scenarioLessonLearningItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(ListeningDetailChooseAdapterViewHolder holder, final int position) {
        if (position == currentPosition) {
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_menu_list_item_green));
            holder.word_index.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_menu_list_item_gray));
            // Non-current rows use this fixed gray text color, and the current row uses the white
            // color resource.
            holder.word_index.setTextColor(Color.parseColor("#838383"));
        }
        // Evaluated left to right as integer addition and then string concatenation, so position 0
        // shows "1" and position 9 shows "10".
        holder.word_index.setText(position + 1 + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured at bind time. notifyDataSetChanged rebinds
                // every row, which clears the old green highlight.
                currentPosition = position;
                notifyDataSetChanged();
                // Throws NullPointerException if setOnItemClickListener was never called.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    class ListeningDetailChooseAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView word_index;
        LinearLayout text_linear_container;

        public ListeningDetailChooseAdapterViewHolder(View itemView) {
            super(itemView);
            word_index = (TextView) itemView.findViewById(R.id.word_index);
            text_linear_container = (LinearLayout) itemView.findViewById(R.id.text_linear_container);
        }
    }
}
