/*
 * Shows numbered buttons, one for each quiz question, in a drawer and highlights the current one
 * in green. The count comes from quizListLength, and currentPosition marks the highlighted row. A
 * tap moves the highlight, redraws the list and then tells the OnItemClickListener which index was
 * chosen.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

/**
 * 题目序号列表Adapter
 */
public class DrawerRecyclerViewAdapter extends RecyclerView.Adapter<DrawerRecyclerViewAdapter.DrawerChooseAdapterViewHolder> {

    private Context mContext;
    private Integer quizListLength;

    // 当前显示的文字在抽屉中的索引
    private int currentPosition = 0;

    /**
     * This only stores the count; the caller must call notifyDataSetChanged for the list to change
     * size.
     */
    public void setQuizListLength(Integer quizListLength) {
        this.quizListLength = quizListLength;
    }

    /**
     * This moves the highlight without redrawing, so the caller must refresh the adapter for the
     * change to show.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public DrawerRecyclerViewAdapter(Context context,Integer quizListLength) {
        this.mContext = context;
        this.quizListLength = quizListLength;
    }

    @NonNull
    @Override
    public DrawerChooseAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_text_view_detail_menu_item_layout,
                parent,
                false);
        DrawerChooseAdapterViewHolder viewHolder = new DrawerChooseAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The Integer is unboxed here, so a length must be set before the list is laid out.
        return quizListLength;
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerChooseAdapterViewHolder holder, int i) {
        // Both branches set the background and text colour, so a recycled row never keeps a stale
        // highlight.
        if (i == currentPosition) {
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_0fb371_round_22_corners));
            holder.word_index.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_menu_list_item_gray));
            holder.word_index.setTextColor(Color.parseColor("#838383"));
        }
        // Labels are 1-based: row 0 shows "1" and row 9 shows "10".
        holder.word_index.setText((i + 1) + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = i; // 点击，重新置当前为点击的位置
                // Every row is redrawn, so the old green row turns grey and the tapped one turns
                // green.
                notifyDataSetChanged();
                // The listener is called after the redraw and must be set, because it is called
                // without a check.
                onItemClickListener.onItemClick(v, i);
            }
        });

    }

    class DrawerChooseAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView word_index;
        LinearLayout text_linear_container;

        public DrawerChooseAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            word_index = itemView.findViewById(R.id.word_index);
            text_linear_container = itemView.findViewById(R.id.text_linear_container);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
