/*
 * Lists the chapters of a word list in a RecyclerView, with one row per entry of unitRes showing
 * the chapter name and a word count taken from the matching entry of progressRes. The caller
 * passes in both lists, and each row reads them at the same index, so progressRes must hold an
 * entry for every row of unitRes, in the same order. A tap on a row goes to the listener set
 * through setOnItemClickListener, which must be set before any row can be tapped.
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

import java.util.ArrayList;
import java.util.List;

public class WordListChapterAdapter extends RecyclerView.Adapter<WordListChapterAdapter.WordListChapterAdapterViewHolder> {

    private Context mContext;

    /**
     * Rows to show; its size sets getItemCount. The adapter holds the caller's list reference, so
     * changes the caller makes to that list show up here.
     */
    List<ScenarioSubLessonInfo> unitRes;

    private List<GetScenarioLessonResult> progressRes;

    public OnItemClickListener onItemClickListener;

    // 自定义窗口点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WordListChapterAdapter(Context context, List<ScenarioSubLessonInfo> unitListResults , List<GetScenarioLessonResult> progressRes){
        this.unitRes = unitListResults;
        this.mContext = context;
        this.progressRes = progressRes;
    }

    @NonNull
    @Override
    public WordListChapterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定item布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.word_list_chapter_item, parent, false);
        return new WordListChapterAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return unitRes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WordListChapterAdapterViewHolder holder, int position) {
        // The holder's current adapter position indexes both lists, so the name and the count come
        // from the same slot.
        ScenarioSubLessonInfo unitListResult = unitRes.get(holder.getAdapterPosition());
        holder.chapterName.setText(unitListResult.getScenarioLessonInfo().getName());

        // Counts distinct learning item texts: a text already in unique_words is skipped, so items
        // "apple", "apple", "pear" give 2.
        List<String> unique_words = new ArrayList<>();

        int finished_words = 0;
        for (int i = 0; i < progressRes.get(holder.getAdapterPosition()).getScenarioLesson().getLearningItems().size(); i++) {
            String learningItem = progressRes.get(holder.getAdapterPosition()).getScenarioLesson().getLearningItems().get(i).getText();
            if (!unique_words.contains(learningItem)) {
                unique_words.add(learningItem);
                finished_words += 1;
            }
        }

        // Adding an empty string turns the int into its decimal text; setText with a bare int
        // would treat the number as a string resource id.
        holder.word_count_textview.setText(finished_words+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct if rows have moved since.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    class WordListChapterAdapterViewHolder extends RecyclerView.ViewHolder{
        TextView chapterName, word_count_textview;
        public WordListChapterAdapterViewHolder(@NonNull View view) {
            super(view);
            chapterName = view.findViewById(R.id.unit_name);
            word_count_textview = view.findViewById(R.id.word_count_textview);
        }
    }
}
