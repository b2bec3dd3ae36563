/*
 * Shows the wrong words of one unit as a numbered list, one row per quiz in errorQuizList, with
 * each row's text taken from its quiz body. Even positions get a colored background and odd ones
 * none, giving striped rows, and row taps report their position to the host's listener.
 */
package com.example.lexicalplanetmodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.example.lexicalplanetmodule.entities.UserQuiz;

import java.util.ArrayList;
import java.util.List;

/*
    错词本某单元的错词详情页面
    item样式：1.序号  2.错词
 */

public class WordErrorBookDetailAdapter extends RecyclerView.Adapter<WordErrorBookDetailAdapter.WordErrorBookDetailViewHolder> {

    private Context mContext;
    private List<ScenarioSubLessonInfo> unitRes;   // 每个单元
    private List<ScenarioLessonLearningItem> errorLearningItems;    // 错误词汇的学习条目
    /**
     * Sets the row count and, by position, each row's text.
     */
    private ArrayList<UserQuiz> errorQuizList;     // 需要显示的错题
    private GetScenarioLessonResult progressRes;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Must be set before a row can be tapped, since the click handler calls it directly.
        this.onItemClickListener = onItemClickListener;
    }

    public WordErrorBookDetailAdapter(Context mContext, List<ScenarioSubLessonInfo> unitRes, GetScenarioLessonResult progressRes, ArrayList<UserQuiz> errorQuizList, List<ScenarioLessonLearningItem> errorLearningItems) {
        this.unitRes = unitRes;
        this.mContext = mContext;
        this.progressRes = progressRes;
        this.errorQuizList = errorQuizList;
        this.errorLearningItems = errorLearningItems;
    }

    @NonNull
    @Override
    public WordErrorBookDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.word_error_book_detail_item, viewGroup, false);
        WordErrorBookDetailViewHolder viewHolder = new WordErrorBookDetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return errorQuizList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WordErrorBookDetailViewHolder holder, final int i) {

        // Both branches set a background because a recycled holder keeps its last color: positions
        // 0 and 2 show as "1." and "3." on the colored background, position 1 as "2." on a clear
        // one.
        if(holder.getAdapterPosition() % 2 == 0) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.correct_btn_color));//设置偶数行背景色
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        // The shown number is the zero-based position plus one, so position 4 reads "5.".
        holder.word_error_book_detail_num.setText(String.valueOf(holder.getAdapterPosition() + 1) + ".");
        // Each quiz must have a non-null body with text, since there is no fallback and a null
        // here throws out of the bind.
        holder.word_error_book_detail_content.setText(errorQuizList.get(holder.getAdapterPosition()).getBody().getText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });

    }

    /**
     * Looks up the number and word views once per inflated row.
     */
    class WordErrorBookDetailViewHolder extends RecyclerView.ViewHolder {

        TextView word_error_book_detail_content, word_error_book_detail_num;

        public WordErrorBookDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            word_error_book_detail_content = itemView.findViewById(R.id.word_error_book_detail_content);
            word_error_book_detail_num = itemView.findViewById(R.id.word_error_book_detail_num);
        }
    }
}
