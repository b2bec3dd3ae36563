/*
 * Lists the units of the error book, one row per entry in unitRes, showing the unit name, its quiz
 * count and how many of those quizzes count as errors. Both counts come from the progressRes entry
 * at the same position, so the two lists must share an order and progressRes must be at least as
 * long; row taps go to the listener the host sets.
 */
package com.example.lexicalplanetmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.example.lexicalplanetmodule.entities.UserQuiz;

import java.util.ArrayList;
import java.util.List;

/*
    错词本的单元列表adapter
 */

public class WordErrorBookChapterAdapter extends RecyclerView.Adapter<WordErrorBookChapterAdapter.WordListChapterAdapterViewHolder> {

    private Context mContext;
    List<ScenarioSubLessonInfo> unitRes;   // 每个单元
    /**
     * Read by the same index as unitRes; its quizzes supply both numbers shown in a row.
     */
    private List<GetScenarioLessonResult> progressRes;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Must be set before a row can be tapped, since the click handler calls it directly.
        this.onItemClickListener = onItemClickListener;
    }

    public WordErrorBookChapterAdapter(Context mContext, List<ScenarioSubLessonInfo> unitRes, List<GetScenarioLessonResult> progressRes) {
        this.unitRes = unitRes;
        this.mContext = mContext;
        this.progressRes = progressRes;
    }

    @NonNull
    @Override
    public WordListChapterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.word_error_book_chapter_item, viewGroup, false);
        WordListChapterAdapterViewHolder viewHolder = new WordListChapterAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return unitRes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WordListChapterAdapterViewHolder holder, final int i) {

        // There is no try block here, so a short progressRes or a missing adapter position throws
        // out of the bind.
        ScenarioSubLessonInfo userLesson = unitRes.get(holder.getAdapterPosition());
        holder.chapterName.setText(userLesson.getScenarioLessonInfo().getName());
        int word_count = 0;
        int word_error_count = 0;   // 错词数

        word_count = progressRes.get(holder.getAdapterPosition()).getScenarioLesson().getQuizzes().size();

        ArrayList<UserQuiz> allQuiz = progressRes.get(holder.getAdapterPosition()).getScenarioLesson().getQuizzes();
        for (UserQuiz userQuiz: allQuiz) {
            // A quiz counts as an error only if it was practiced and its last score is zero or
            // below: quizzes (practiced, 0), (practiced, 2) and (not practiced, 0) give 1 error
            // out of 3.
            if(userQuiz.getLastScore() <= 0 && userQuiz.getPracticed()) {
                word_error_count++;
            }
        }

        // Concatenating with "" makes a string; passing the int itself would be taken by setText
        // as a resource id.
        holder.word_error_count_textview.setText("" + word_error_count);
        holder.word_count_textview.setText("" + word_count);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    class WordListChapterAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName, word_count_textview, word_error_count_textview;

        public WordListChapterAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.unit_name);
            word_count_textview = itemView.findViewById(R.id.word_count_textview);
            word_error_count_textview = itemView.findViewById(R.id.word_error_count_textview);
        }
    }
}
