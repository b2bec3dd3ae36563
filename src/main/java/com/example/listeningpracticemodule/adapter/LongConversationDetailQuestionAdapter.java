/*
 * Shows up to three listening-quiz questions, each with one to four answer cards, and colours the
 * cards from the quiz state stored beside each question. onBindViewHolder reads the UserQuiz held
 * by a LongListeningState to get the question text and the index of the correct option. It hides
 * the cards beyond the option count and wires each answer view to report its option index, its row
 * position and whether that index is the correct answer to the OnItemClickListener the caller
 * sets. The adapter only draws and changes no state itself, so the caller must update the
 * LongListeningState list and rebind before new highlights show.
 */
package com.example.listeningpracticemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.entities.IllustrationText;
import com.example.listeningpracticemodule.entities.LongListeningState;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;

public class LongConversationDetailQuestionAdapter extends RecyclerView.Adapter<LongConversationDetailQuestionAdapter.ChapterRecyclerViewHolder>{

    private static final String TAG = "LongConversationDetailQuestionAdapter";
    /**
     * The list is stored by reference, not copied, so changes the caller makes to it appear on the
     * next bind or item count.
     */
    private ArrayList<LongListeningState> curLearningItemQuizzes;
    private Context mContext;
    /**
     * Clicks call this listener directly, so it must be set before any answer is tapped.
     */
    public OnItemClickListener onItemClickListener;
    public LongConversationDetailQuestionAdapter(Context context, ArrayList<LongListeningState> curLearningItemQuizzes){
        this.mContext = context;
        this.curLearningItemQuizzes = curLearningItemQuizzes;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * i is the tapped option index from 0 to 3, position is the adapter row, and isCurrent is
         * true only when i equals the quiz's correct answer index.
         */
        void onItemClick(View view, int i, int position, boolean isCurrent);
    }
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_questions_detail_item_layout,parent,false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, int position) {
        // Position indexes the state list directly, so row n always shows the quiz of the n-th
        // state.
        UserQuiz userQuiz = curLearningItemQuizzes.get(position).getUserQuiz();
        // Questions are numbered from one, so position 0 gives "Q1." followed by the body text.
        holder.question_text_view.setText("Q"+(position+1)+ "."+ userQuiz.getBody().getText());
        int length = userQuiz.getOption().length;
        // getAnswer is the zero-based index of the correct option. The click handlers and the
        // submitted-wrong branch compare card indexes 0 to 3 against it.
        int curOption = userQuiz.getAnswer();
        IllustrationText[] option = userQuiz.getOption();
        // Cards past the option count are set to GONE on every bind, because a recycled holder may
        // still show cards from a question with more options. Any length of four or more fills and
        // shows all four cards, so five options show only the first four.
        if(length == 1){
            holder.answer_text_view_1.setText(option[0].getText());
            holder.answer_card_a.setVisibility(View.VISIBLE);
            holder.answer_card_b.setVisibility(View.GONE);
            holder.answer_card_c.setVisibility(View.GONE);
            holder.answer_card_d.setVisibility(View.GONE);
        }else if(length == 2){
            holder.answer_text_view_1.setText(option[0].getText());
            holder.answer_text_view_2.setText(option[1].getText());
            holder.answer_card_a.setVisibility(View.VISIBLE);
            holder.answer_card_b.setVisibility(View.VISIBLE);
            holder.answer_card_c.setVisibility(View.GONE);
            holder.answer_card_d.setVisibility(View.GONE);
        }else if(length == 3){
            holder.answer_text_view_1.setText(option[0].getText());
            holder.answer_text_view_2.setText(option[1].getText());
            holder.answer_text_view_3.setText(option[2].getText());
            holder.answer_card_a.setVisibility(View.VISIBLE);
            holder.answer_card_b.setVisibility(View.VISIBLE);
            holder.answer_card_c.setVisibility(View.VISIBLE);
            holder.answer_card_d.setVisibility(View.GONE);
        }else{
            holder.answer_text_view_1.setText(option[0].getText());
            holder.answer_text_view_2.setText(option[1].getText());
            holder.answer_text_view_3.setText(option[2].getText());
            holder.answer_text_view_4.setText(option[3].getText());
            holder.answer_card_a.setVisibility(View.VISIBLE);
            holder.answer_card_b.setVisibility(View.VISIBLE);
            holder.answer_card_c.setVisibility(View.VISIBLE);
            holder.answer_card_d.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every bind and capture curOption and position from this bind, so a
        // recycled holder always reports the question it now shows.
        holder.answer_text_view_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curOption == 0){
                    onItemClickListener.onItemClick(view, 0, position, true);
                }else{
                    onItemClickListener.onItemClick(view, 0, position, false);
                }
            }
        });
        holder.answer_text_view_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curOption == 1){
                    onItemClickListener.onItemClick(view, 1, position, true);
                }else{
                    onItemClickListener.onItemClick(view, 1, position, false);
                }
            }
        });
        holder.answer_text_view_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curOption == 2){
                    onItemClickListener.onItemClick(view, 2, position, true);
                }else{
                    onItemClickListener.onItemClick(view, 2, position, false);
                }
            }
        });
        holder.answer_text_view_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(curOption == 3){
                    onItemClickListener.onItemClick(view, 3, position, true);
                }else{
                    onItemClickListener.onItemClick(view, 3, position, false);
                }
            }
        });
        // Every bind first clears all four backgrounds and hides the wrong-answer card, so
        // highlights from a recycled row never carry over. The state branch below then paints only
        // the cards it needs.
        holder.answer_text_view_1.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_nothing));
        holder.answer_text_view_2.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_nothing));
        holder.answer_text_view_3.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_nothing));
        holder.answer_text_view_4.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_nothing));
        holder.show_wrong_word.setVisibility(View.GONE);
        // An unanswered quiz keeps the cleared look, and all its cards stay clickable.
        if(curLearningItemQuizzes.get(position).getState() == LongListeningState.QUIZ_HAS_NOT_CHOOSE){

        }else if(curLearningItemQuizzes.get(position).getState() == LongListeningState.QUIZ_HAS_CHOSE){
            int userAnswer = this.curLearningItemQuizzes.get(position).getUserAnswer();
            if(userAnswer == 0){
                holder.answer_text_view_1.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(userAnswer == 1){
                holder.answer_text_view_2.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(userAnswer == 2){
                holder.answer_text_view_3.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(userAnswer == 3){
                holder.answer_text_view_4.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }
        }else if(curLearningItemQuizzes.get(position).getState() == LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE){
            int userAnswer = this.curLearningItemQuizzes.get(position).getUserAnswer();
            closeClickable(holder);
            if(userAnswer == 0){
                holder.answer_text_view_1.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(userAnswer == 1){
                holder.answer_text_view_2.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(userAnswer == 2){
                holder.answer_text_view_3.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(userAnswer == 3){
                holder.answer_text_view_4.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }
        }else if(curLearningItemQuizzes.get(position).getState() == LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE){
            int userAnswer = this.curLearningItemQuizzes.get(position).getUserAnswer();
            closeClickable(holder);
            if(userAnswer == 0){
                holder.answer_text_view_1.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_wrong));
            }else if(userAnswer == 1){
                holder.answer_text_view_2.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_wrong));
            }else if(userAnswer == 2){
                holder.answer_text_view_3.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_wrong));
            }else if(userAnswer == 3){
                holder.answer_text_view_4.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_wrong));
            }
            if(curOption == 0){
                holder.answer_text_view_1.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(curOption == 1){
                holder.answer_text_view_2.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(curOption == 2){
                holder.answer_text_view_3.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }else if(curOption == 3){
                holder.answer_text_view_4.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
            }
            holder.show_wrong_word.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This must run after the setOnClickListener calls in onBindViewHolder, because setting a
     * click listener makes a view clickable again. When a later bind shows a state that is not
     * submitted, those listener calls are what make the cards clickable once more.
     */
    private void closeClickable(ChapterRecyclerViewHolder holder){
        holder.answer_text_view_1.setClickable(false);
        holder.answer_text_view_2.setClickable(false);
        holder.answer_text_view_3.setClickable(false);
        holder.answer_text_view_4.setClickable(false);
    }

    @Override
    public int getItemCount() {
        // For example, 5 states give 3 rows and 2 states give 2 rows, counted from the list as it
        // is now.
        return Math.min(3, curLearningItemQuizzes.size());
    }

    /**
     * Looks up the question view, the four answer texts, their four cards and the wrong-answer
     * card once per inflated row, so binds reuse them.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView question_text_view;
        TextView answer_text_view_1;
        TextView answer_text_view_2;
        TextView answer_text_view_3;
        TextView answer_text_view_4;
        YcCardView show_wrong_word;
        YcCardView answer_card_a;
        YcCardView answer_card_b;
        YcCardView answer_card_c;
        YcCardView answer_card_d;
        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            question_text_view = (TextView) itemView.findViewById(R.id.question_text_view);
            answer_text_view_1 = (TextView) itemView.findViewById(R.id.answer_text_view_1);
            answer_text_view_2 = (TextView) itemView.findViewById(R.id.answer_text_view_2);
            answer_text_view_3 = (TextView) itemView.findViewById(R.id.answer_text_view_3);
            answer_text_view_4 = (TextView) itemView.findViewById(R.id.answer_text_view_4);
            show_wrong_word = (YcCardView) itemView.findViewById(R.id.show_wrong_word);
            answer_card_a = (YcCardView) itemView.findViewById(R.id.answer_card_a);
            answer_card_b = (YcCardView) itemView.findViewById(R.id.answer_card_b);
            answer_card_c = (YcCardView) itemView.findViewById(R.id.answer_card_c);
            answer_card_d = (YcCardView) itemView.findViewById(R.id.answer_card_d);
        }
    }

}
