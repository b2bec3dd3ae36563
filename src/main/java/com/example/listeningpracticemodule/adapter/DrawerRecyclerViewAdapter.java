/*
 * Fills a list with numbered rows, one per quiz up to quizListLength, highlighting the row at
 * currentPosition in green and drawing the rest in gray. A tap on a row makes it the current one,
 * redraws every row and then reports the tapped position to the OnItemClickListener. The row count
 * and the current index are plain fields with setters that do not redraw the list, so a caller
 * that changes them must notify the adapter afterwards.
 */
package com.example.listeningpracticemodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.listeningpracticemodule.R;

public class DrawerRecyclerViewAdapter extends RecyclerView.Adapter<DrawerRecyclerViewAdapter.DrawerChooseAdapterViewHolder>{
    private Context mContext;
    public OnItemClickListener onItemClickListener;
    /**
     * Row count returned by getItemCount; it is unboxed there, so it must not be null once the
     * list is shown.
     */
    private Integer quizListLength;

    public Integer getQuizListLength() {
        return quizListLength;
    }

    public void setQuizListLength(Integer quizListLength) {
        this.quizListLength = quizListLength;
    }

    /**
     * Zero-based index of the highlighted row; the first row starts highlighted.
     */
    private int currentPosition = 0;

    /**
     * 设置当前下标
     * 修改当前index
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public DrawerRecyclerViewAdapter(Context mContext,Integer quizListLength){
        this.mContext = mContext;
        this.quizListLength = quizListLength;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DrawerChooseAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 这里加载布局，这里必须是加载布局里的单个项的布局哦
         */
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_text_view_detail_menu_item_layout,parent, false);
        return new DrawerChooseAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return quizListLength;
    }


    @Override
    public void onBindViewHolder(DrawerChooseAdapterViewHolder holder, int position) {
        // Each bind sets both background and text color, so a recycled row never keeps the
        // highlight of the position it showed before.
        if(position == currentPosition){
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_menu_list_item_green));
            holder.word_index.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_menu_list_item_gray));
            holder.word_index.setTextColor(Color.parseColor("#838383"));
        }
        // Labels are one-based: position 0 shows "1" and position 4 shows "5".
        holder.word_index.setText(""+(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = position;
                // Rebinding every row clears the old highlight and draws the new one before the
                // listener runs; the listener is called without a check, so it must be set before
                // any tap.
                notifyDataSetChanged();
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    class DrawerChooseAdapterViewHolder extends RecyclerView.ViewHolder{

        TextView word_index;
        LinearLayout text_linear_container;
        public DrawerChooseAdapterViewHolder(View view){
            super(view);
            word_index = view.findViewById(R.id.word_index);
            text_linear_container = view.findViewById(R.id.text_linear_container);
        }
    }

    /**
     * Receives the tapped row view and its zero-based position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
