/*
 * Shows the chapters available for word preview in a RecyclerView. Each row shows the chapter name
 * from unitRes, a count of distinct learning item texts from the progressRes entry at the same
 * position, a fixed "开始" label and an arrow drawn with an icon font. The caller supplies both
 * lists, and each row reads them at the same index, so progressRes needs an entry for every row of
 * unitRes, in the same order. Taps go to the listener from setOnItemClickListener, together with
 * the row's position at tap time. That listener must be set before any row is tapped.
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
import com.microsoft.baseframework.constants.config.IconFontConfig;

import java.util.ArrayList;
import java.util.List;

public class WordPreviewChapterAdapter extends RecyclerView.Adapter<WordPreviewChapterAdapter.WordListChapterAdapterViewHolder> {

    private Context mContext;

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

    public WordPreviewChapterAdapter(Context context, List<ScenarioSubLessonInfo> unitListResults, List<GetScenarioLessonResult> progressRes){
        this.unitRes = unitListResults;
        this.mContext = context;
        this.progressRes = progressRes;
    }

    @NonNull
    @Override
    public WordListChapterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定item布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.word_preview_chapter_item, parent, false);
        return new WordListChapterAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return unitRes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WordListChapterAdapterViewHolder holder, int position) {

        ScenarioSubLessonInfo unitListResult = unitRes.get(holder.getAdapterPosition());
        holder.chapterName.setText(unitListResult.getScenarioLessonInfo().getName());

        // Fetched once and reused in the loop below, instead of looking it up by position on every
        // pass.
        GetScenarioLessonResult lessonResult =  progressRes.get(holder.getAdapterPosition());

        List<String> unique_words = new ArrayList<>();

        int finished_words = 0;
        // Each text is counted only the first time it appears; with items "go", "go", "see" the
        // count is 2.
        for (int i = 0; i < lessonResult.getScenarioLesson().getLearningItems().size(); i++) {
            String learningItem = lessonResult.getScenarioLesson().getLearningItems().get(i).getText();
            if (!unique_words.contains(learningItem)) {
                unique_words.add(learningItem);
                finished_words += 1;
            }
        }

        // The int is turned into text first; passed bare to setText it would be looked up as a
        // string resource id.
        holder.word_preview_finished_words_count.setText(finished_words+"");

        holder.click_function__textview.setText("开始");



        // 条目的点击回调处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at tap time rather than at bind time, so a row that has moved
                // since binding still reports where it is now.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Holds the four views of one row. The arrow view gets IconFontConfig.iconfont3 as its
     * typeface here, once per created holder rather than on every bind.
     */
    class WordListChapterAdapterViewHolder extends RecyclerView.ViewHolder{
        TextView chapterName;
        TextView word_preview_finished_words_count;
        TextView right_arrow_text_view;
        TextView click_function__textview;
        public WordListChapterAdapterViewHolder(@NonNull View view) {
            super(view);
            chapterName = view.findViewById(R.id.unit_name);
            word_preview_finished_words_count = view.findViewById(R.id.word_preview_finished_words_count);
            right_arrow_text_view = view.findViewById(R.id.right_arrow_text_view);
            click_function__textview = view.findViewById(R.id.click_function__textview);
            right_arrow_text_view.setTypeface(IconFontConfig.iconfont3);
        }
    }
}
