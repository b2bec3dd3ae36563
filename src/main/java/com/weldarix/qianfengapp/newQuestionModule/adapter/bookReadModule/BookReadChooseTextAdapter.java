/*
 * Shows a numbered list of quiz texts in a RecyclerView and highlights one selected row. The
 * selected index lives in currentPosition. Callers can set or read it, and a row tap overwrites
 * it, rebinds every row and then tells the registered listener the tapped view and position.
 * Binding compares each position with currentPosition to choose between the highlighted and plain
 * styling, and each row's text comes from its SpeakQuizBase quiz.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.bookReadModule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.weldarix.qianfengapp.R;

import java.util.List;

public class BookReadChooseTextAdapter extends RecyclerView.Adapter<BookReadChooseTextAdapter.BookReadChooseAdapterViewHolder> {

    private Context mContext;
    /**
     * The backing list is held by reference, not copied. getItemCount, binding and getRememberRes
     * all read this same list, so changes made through the caller's reference appear on the next
     * bind.
     */
    List<SpeakQuizBase> speakQuizBaseList;
    public interface OnItemClickListener
    {
        void onItemClick(View view,int position);
    }
    public com.example.bookreadmodule.adapters.BookReadChooseTextAdapter.OnItemClickListener onItemClickListener;
    public List<SpeakQuizBase> getRememberRes() {
        return speakQuizBaseList;
    }
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted on the first
     * bind. setCurrentPosition only stores the value, and the list redraws only after the adapter
     * is notified of a change.
     */
    private int currentPosition = 0;

    //设置当前选中的位置
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public BookReadChooseTextAdapter(Context mContext, List<SpeakQuizBase> speakQuizBaseList) {
        this.mContext= mContext;
        this.speakQuizBaseList = speakQuizBaseList;

    }

    public void setOnItemClickListener(com.example.bookreadmodule.adapters.BookReadChooseTextAdapter.OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public BookReadChooseAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载条目布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_read_choose_text_item, parent, false);
        //创建ViewHolder类的实例
        BookReadChooseAdapterViewHolder viewHolder = new BookReadChooseAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return speakQuizBaseList.size();
    }

    @Override
    public void onBindViewHolder(BookReadChooseAdapterViewHolder holder, int position) {
        // 判断当前项是否被选中并进行相应处理
        if (position == currentPosition) {
            holder.itemView.setBackgroundColor(Color.parseColor("#F9FAFB"));
            holder.image_view_selected.setVisibility(View.VISIBLE);
            holder.word_detail.setTextColor(mContext.getResources().getColor(R.color.green_color));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.image_view_selected.setVisibility(View.GONE);
            holder.word_detail.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // 设置其他视图属性
        holder.word_index.setText((position+1) +".");
        holder.word_detail.setText(speakQuizBaseList.get(position).getQuiz().getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is stored before notifyDataSetChanged so the rebind moves the highlight
                // to this row and clears the old one. The listener runs last, so
                // getCurrentPosition already returns the tapped position when it is called.
                currentPosition = position;
                notifyDataSetChanged();
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    class BookReadChooseAdapterViewHolder extends RecyclerView.ViewHolder{
        TextView word_index,word_detail;
        ImageView image_view_selected;

        public BookReadChooseAdapterViewHolder(View view) {
            super(view);
            word_index = view.findViewById(R.id.word_index);
            word_detail = view.findViewById(R.id.word_detail);
            image_view_selected = view.findViewById(R.id.image_view_selected);
        }
    }
}
