/*
 * Shows suggestion strings in a RecyclerView, colouring every case-insensitive occurrence of the
 * current keyword and reporting taps to an optional listener. updateData swaps the list and
 * setSearchKeyword swaps the keyword, and each triggers a full rebind. During that rebind,
 * onBindViewHolder passes each string and the keyword to highlightKeyword. The list is never null,
 * because the constructor and updateData both replace null with an empty list.
 */
package com.weldarix.qianfengapp.adapter.avmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mSuggestionsList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Always holds a trimmed value, and empty turns highlighting off; it starts empty, so rows
     * render plain until setSearchKeyword is called.
     */
    private String mSearchKeyword; // 当前搜索的关键词

    public SearchSuggestionsAdapter(Context context, List<String> suggestionsList) {
        this.mContext = context;
        this.mSuggestionsList = suggestionsList != null ? suggestionsList : new ArrayList<>();
        this.mSearchKeyword = "";
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSearchKeyword(String keyword) {
        // Trimming means " ab " highlights "ab" and null becomes empty. A full refresh is needed
        // because the spans of every visible row depend on the keyword.
        this.mSearchKeyword = keyword != null ? keyword.trim() : "";
        notifyDataSetChanged();
    }

    public void updateData(List<String> newData) {
        // The list is stored as given rather than copied, so later edits to it appear only after
        // another notify call.
        this.mSuggestionsList = newData != null ? newData : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_suggestion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips binding when the position is past the end of the list.
        if (mSuggestionsList != null && position < mSuggestionsList.size()) {
            String suggestion = mSuggestionsList.get(position);
            
            // 使用Spannable高亮显示搜索关键词
            SpannableString spannableString = highlightKeyword(suggestion, mSearchKeyword);
            holder.suggestionTv.setText(spannableString);
            
            // The listener receives the string and the position captured at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(suggestion, position);
                }
            });
        }
    }

    /**
     * 高亮显示关键词
     *
     * @param content 搜索结果内容
     * @param keyword 搜索关键词
     * @return 高亮后的SpannableString
     */
    private SpannableString highlightKeyword(String content, String keyword) {
        // The span string starts as a plain copy of content, so an empty content or keyword
        // returns unstyled text.
        SpannableString spannableString = new SpannableString(content);
        
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            return spannableString;
        }

        // 查找所有匹配的关键词位置并高亮
        String lowerCaseContent = content.toLowerCase();
        // Searching lowercased copies lets keyword "ab" match "Ab" in the content; spans are then
        // placed on the original-case string at the same offsets.
        String lowerCaseKeyword = keyword.toLowerCase();

        int startIndex = 0;
        // Example with "abcab" and "ab": matches at 0 and 3 give spans [0,2) and [3,5). Because
        // the search resumes after each match, "aa" in "aaa" is coloured only once, at 0.
        while (startIndex < lowerCaseContent.length()) {
            int index = lowerCaseContent.indexOf(lowerCaseKeyword, startIndex);
            if (index == -1) {
                break;
            }

            // 设置高亮颜色
            int highlightColor = mContext.getResources().getColor(R.color.color_0FB371);
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour spreading to text inserted at either edge
            // of the match.
            spannableString.setSpan(
                    new ForegroundColorSpan(highlightColor),
                    index,
                    index + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // Moving past the whole match guarantees progress, so the loop ends once indexOf
            // returns -1.
            startIndex = index + keyword.length();
        }

        return spannableString;
    }

    @Override
    public int getItemCount() {
        return mSuggestionsList != null ? mSuggestionsList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView suggestionTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            suggestionTv = itemView.findViewById(R.id.suggestion_text_tv);
        }
    }
}
