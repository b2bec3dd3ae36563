/*
 * Shows a vocabulary list, one row per learning item in the given list, with the word, its
 * native-language meaning and a star shown only for items whose difficulty level is 1.
 */
package com.example.lexicalplanetmodule.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.SentenceDetail;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.List;
import java.util.Map;

/*
    词汇表详情页面
 */

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordListRecyclerViewHolder> {

    private final static String TAG = "WordListRecyclerViewAdapter";

    /**
     * Used here to inflate each row's layout.
     */
    private Activity mContext;

    /**
     * Sets the row count and order; each row reads the item at its own position.
     */
    private List<ScenarioLessonLearningItem> res;
    private Map<String, SentenceDetail> textDictionary;

    private MediaPlayerUtil mediaPlayerUtil;

    public WordListAdapter(Activity context, Map<String, SentenceDetail> textDictionary, List<ScenarioLessonLearningItem> wordList, MediaPlayerUtil mediaPlayerUtil) {
        mContext = context;
        res = wordList;
        this.textDictionary = textDictionary;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @NonNull
    @Override
    public WordListAdapter.WordListRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching it, since RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.word_list_item_layout, viewGroup, false);
        WordListAdapter.WordListRecyclerViewHolder viewHolder = new WordListAdapter.WordListRecyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordListAdapter.WordListRecyclerViewHolder holder, int i) {

        // The holder's adapter position picks the item from res.
        ScenarioLessonLearningItem lessonLearningItem = res.get(holder.getAdapterPosition());
        holder.word.setText(lessonLearningItem.getText());
        holder.paraphrase.setText(lessonLearningItem.getNativeText());

        // 难度等级为1的单词显示星标
        if (lessonLearningItem.getDifficultyLevel() == 1) {
            holder.image_view_has_collection.setVisibility(View.VISIBLE);
            holder.image_view_has_collection.setImageResource(R.drawable.star_selected);
        } else {
            // GONE rather than INVISIBLE collapses the star's space, and setting it keeps a
            // recycled row from showing a star left by an earlier item.
            holder.image_view_has_collection.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return res.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share one layout and one holder class.
        return super.getItemViewType(position);
    }

    class WordListRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView word, paraphrase;
        ImageView image_view_has_collection;
        /**
         * Looks up the word, meaning and star views once per inflated row, so binds only set their
         * content.
         */
        public WordListRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.word);
            image_view_has_collection = itemView.findViewById(R.id.image_view_has_collection);
            paraphrase = itemView.findViewById(R.id.paraphrase);
        }
    }
}
