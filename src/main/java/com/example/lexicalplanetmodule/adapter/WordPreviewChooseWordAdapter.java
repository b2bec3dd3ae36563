/*
 * Lists the learning items of a lesson as numbered rows and keeps one of them marked as selected.
 * currentPosition holds the selected row. onBindViewHolder gives that row a light background, a
 * visible check image and green text, and styles every other row plainly. A tap moves
 * currentPosition to the tapped row, redraws all rows, then tells the listener from
 * setOnItemClickListener. The caller can also move the selection with setCurrentPosition, read it
 * back, and read the item list through getRememberRes.
 */
package com.example.lexicalplanetmodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;

import java.util.List;

public class WordPreviewChooseWordAdapter extends RecyclerView.Adapter<WordPreviewChooseWordAdapter.WordListChapterAdapterViewHolder>{

    private Context mContext;

    List<ScenarioLessonLearningItem> rememberRes;

    /**
     * Index of the selected row, starting at the first row. setCurrentPosition does not redraw, so
     * a caller that changes it must notify the adapter before the highlight moves.
     */
    private int currentPosition = 0;

    public List<ScenarioLessonLearningItem> getRememberRes() {
        return rememberRes;
    }


    public OnItemClickListener onItemClickListener;

    // 自定义窗口点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCurrentPosition(int position){
        currentPosition = position;
    }

    public int getCurrentPosition(){
        return currentPosition;
    }

    public WordPreviewChooseWordAdapter(Context context, List<ScenarioLessonLearningItem> rememberRes){
        this.mContext = context;
        this.rememberRes = rememberRes;
    }

    @NonNull
    @Override
    public WordListChapterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定item布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.word_preview_choose_word_item, parent, false);
        return new WordListChapterAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rememberRes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WordListChapterAdapterViewHolder holder, final int position) {
        // Both branches set all three styles, so a recycled holder never keeps the look of the row
        // it showed before.
        if(position == currentPosition){
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF9FAFB"));
            holder.image_view_selected.setVisibility(View.VISIBLE);
            holder.word_detail.setTextColor(mContext.getResources().getColor(R.color.green_color));
        }else{
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.image_view_selected.setVisibility(View.GONE);
            holder.word_detail.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // Numbering starts at 1: position 2 shows "3.".
        holder.word_index.setText((position+1)+".");
        holder.word_detail.setText(rememberRes.get(position).getText());

        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. notifyDataSetChanged rebinds every row,
                // so the old row loses its highlight and the new one gains it. Only then is the
                // listener called with the same position, and that listener must already be set.
                currentPosition = position;
                notifyDataSetChanged();
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    class WordListChapterAdapterViewHolder extends RecyclerView.ViewHolder{
        TextView word_index, word_detail;
        ImageView image_view_selected;
        public WordListChapterAdapterViewHolder(@NonNull View view) {
            super(view);
            word_index = view.findViewById(R.id.word_index);
            word_detail = view.findViewById(R.id.word_detail);
            image_view_selected = view.findViewById(R.id.image_view_selected);
        }
    }
}
