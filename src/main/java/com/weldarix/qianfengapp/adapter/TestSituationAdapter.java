/*
 * Shows a list of question strings, each with a button whose visibility and width come from the
 * item's numeric state. State 0 hides the button, and states 1 and 2 show it at the item's stored
 * width. For any other state the button is left as it was last set on the reused holder. Resizing
 * works by changing the existing layout params and calling requestLayout, so a caller that changes
 * widths in the list and notifies the adapter sees the buttons resize.
 */
package com.weldarix.qianfengapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.StringState;

import java.util.List;

public class TestSituationAdapter extends RecyclerView.Adapter<TestSituationAdapter.SituationalDialogSummaryListRecyclerViewHolder> {

    private static final String TAG =TestSituationAdapter.class.getSimpleName();
    /**
     * Held by reference, so binding and getItemCount always read the caller's current list.
     */
    private List<StringState> questionsStr;

    public TestSituationAdapter(Activity context, List<StringState> questionsStr) {
        this.questionsStr = questionsStr;
        mContext =context;
    }


    class SituationalDialogSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView text_view_question;
        Button button_of_animator;


        public SituationalDialogSummaryListRecyclerViewHolder(View itemView) {
            super(itemView);
            text_view_question = itemView.findViewById(R.id.text_view_question);
            button_of_animator = itemView.findViewById(R.id.button_of_animator);

        }
    }

    /**
     * Used only as the inflater's context.
     */
    private Activity mContext;

    @NonNull
    @Override
    public SituationalDialogSummaryListRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.testsituation, parent, false);
        SituationalDialogSummaryListRecyclerViewHolder mViewHolder = new SituationalDialogSummaryListRecyclerViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SituationalDialogSummaryListRecyclerViewHolder holder, int position) {
        holder.text_view_question.setText(questionsStr.get(position).getQuestionText());

        if (questionsStr.get(position).getState() == 0) {
            holder.button_of_animator.setVisibility(View.GONE);
        } else if (questionsStr.get(position).getState() == 1) {
            holder.button_of_animator.setVisibility(View.VISIBLE);
            // LayoutParams.width is in pixels, so a stored width of 120 gives a 120 px button.
            // requestLayout is needed because changing params alone does not trigger a new measure
            // pass.
            holder.button_of_animator.getLayoutParams().width = questionsStr.get(position).getButtonWidth();
            holder.button_of_animator.requestLayout();

        } else if (questionsStr.get(position).getState() == 2) {
            holder.button_of_animator.setVisibility(View.VISIBLE);
            holder.button_of_animator.getLayoutParams().width = questionsStr.get(position).getButtonWidth();
            holder.button_of_animator.requestLayout();

        }
    }

    @Override
    public int getItemCount() {
        return questionsStr.size();
    }
}
