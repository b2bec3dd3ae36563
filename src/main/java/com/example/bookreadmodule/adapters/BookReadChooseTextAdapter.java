/*
 * Shows a selectable list of quiz texts, one numbered row per SpeakQuizBase. A single selected
 * index, currentPosition, decides which row gets the tinted background, the check image and green
 * text, while every other row is drawn plain. Tapping a row moves the selection, rebinds every row
 * so the old highlight clears, and then forwards the tap to the registered OnItemClickListener.
 */
package com.example.bookreadmodule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.R;
import com.example.bookreadmodule.entities.SpeakQuizBase;

import java.util.List;

public class BookReadChooseTextAdapter extends RecyclerView.Adapter<BookReadChooseTextAdapter.BookReadChooseAdapterViewHolder>{
    private Context mContext;
    List<SpeakQuizBase> speakQuizBaseList;
    /**
     * Starts at 0, so the first row is highlighted before any tap. setCurrentPosition only stores
     * a new value, which shows on the next rebind.
     */
    private int currentPosition = 0;

    /**
     * Returns the very list the adapter draws from, so edits to it change what later binds show.
     */
    public List<SpeakQuizBase> getRememberRes(){
        return speakQuizBaseList;
    }

    public
    void setCurrentPosition(int position){
        this.currentPosition = position;
    }

    public
    int getCurrentPosition(){
        return this.currentPosition;
    }
    public BookReadChooseTextAdapter(Context mContext,  List<SpeakQuizBase> speakQuizBaseList){
        this.mContext = mContext;
        this.speakQuizBaseList = speakQuizBaseList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Every row tap calls this without a null check, so it must be set before the list can be
     * tapped.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookReadChooseAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_read_choose_text_item, parent, false);
        return new BookReadChooseAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return speakQuizBaseList.size();
    }

    @Override
    public void onBindViewHolder(final BookReadChooseAdapterViewHolder holder, final int position) {

        // Both branches set every styled property, so a recycled view never keeps the highlight of
        // the row it showed before.
        if(position == currentPosition){
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF9FAFB"));
            holder.image_view_selected.setVisibility(View.VISIBLE);
            holder.word_detail.setTextColor(mContext.getResources().getColor(R.color.green_color));
        }else{
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.image_view_selected.setVisibility(View.GONE);
            holder.word_detail.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // Labels are 1-based: position 0 shows "1.".
        holder.word_index.setText((position + 1) + ".");
        holder.word_detail.setText(speakQuizBaseList.get(position).getQuiz().getText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and all rows are rebound before the listener runs, so
                // the listener sees the new index through getCurrentPosition.
                currentPosition = position;
                //触发更新
                notifyDataSetChanged();

                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    class BookReadChooseAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView word_detail;
        TextView word_index;
        ImageView image_view_selected;
        public BookReadChooseAdapterViewHolder(View itemView) {
            super(itemView);


            word_index = (TextView)itemView.findViewById(R.id.word_index);
            word_detail = (TextView)itemView.findViewById(R.id.word_detail);
            image_view_selected = (ImageView)itemView.findViewById(R.id.image_view_selected);
        }
    }
}
