/*
 * Shows one coloured letter per text answer in a unit summary, pairing optionArrayList and
 * scoreArrayList by position. Each option index becomes a letter, and its score picks the colour:
 * green for 100, red for 0.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.unitSummaryModule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.ArrayList;

/**
 * 单元小结（课文选词作业进度）
 */
public class UnitSummaryTextAnswerAdapter extends RecyclerView.Adapter<UnitSummaryTextAnswerAdapter.UnitSummaryTextAnswerAdapterViewHolder> {

    private Context mContext;

    public UnitSummaryAdapter.OnItemClickListener onItemClickListener;

    /**
     * Holds zero-based option indexes. Its size sets the row count, so scoreArrayList needs at
     * least as many entries.
     */
    private ArrayList<Integer> optionArrayList;

    private ArrayList<Integer> scoreArrayList;

    public void setOnItemClickListener(UnitSummaryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UnitSummaryTextAnswerAdapter(Context context, ArrayList<Integer> optionList, ArrayList<Integer> scoreList) {
        this.mContext = context;

        this.optionArrayList = optionList;

        this.scoreArrayList = scoreList;
    }

    @NonNull
    @Override
    public UnitSummaryTextAnswerAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.unit_summary_text_item_layout, parent, false);

        return new UnitSummaryTextAnswerAdapterViewHolder(inflate);
    }

    @Override
    public int getItemCount() {

        return optionArrayList.size();

    }

    @Override
    public void onBindViewHolder(@NonNull UnitSummaryTextAnswerAdapterViewHolder holder, int position) {

        // 65为ASCII码中'A'的码值
        char optionChar = (char) (optionArrayList.get(position) + 65);

        // For example, an index of 2 gives 67, the letter C.
        holder.text_option.setText(String.valueOf(optionChar));

        // Scores other than 100 or 0 set no colour, so the text keeps whatever colour it already
        // had.
        if (scoreArrayList.get(position) == 100) {

            holder.text_option.setTextColor(Color.parseColor("#0FB371"));


        } else if (scoreArrayList.get(position) == 0) {

            holder.text_option.setTextColor(Color.parseColor("#EB5446"));

        }

    }

    class UnitSummaryTextAnswerAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView text_option;

        public UnitSummaryTextAnswerAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            text_option = itemView.findViewById(R.id.unit_summary_text_option_item);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
