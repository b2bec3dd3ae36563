/*
 * Shows one numbered tile for each entry of a shared list of answer-correctness flags. A true
 * entry gets a green tile and any other entry a red one. A tap is passed to the registered
 * listener with the tapped adapter position. The current-position value is only stored and
 * returned, and binding never reads it.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.listeningModule;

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

import java.util.List;

/**
 * 长对话Bottom适配器
 */
public class LongConversationBottomAdapter extends RecyclerView.Adapter<LongConversationBottomAdapter.BottomAdapterViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference and its size is the item count, so the caller's changes show
     * once the adapter is notified.
     */
    private List<Boolean> isOptionRight; //各题目选择情况的正误情况
    /**
     * Exposed to callers through the getter and setter; since onBindViewHolder does not read it,
     * changing it alters no tile's look.
     */
    private int currentPosition = 0; //当前选中的题的位置

    public void setCurrentPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public LongConversationBottomAdapter(Context context, List<Boolean> isOptionRight){
        this.mContext = context;
        this.isOptionRight = isOptionRight;
    }

    @NonNull
    @Override
    public BottomAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_bottom_container_item_layout, parent, false);
        return new BottomAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return isOptionRight.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BottomAdapterViewHolder holder, int position) {
        // equals(true) autoboxes the literal, so a null entry throws NullPointerException, while
        // every non-true entry falls to the red branch.
        if(isOptionRight.get(position).equals(true)) {
            //用户选择的选项是正确的
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_bottom_result_list_item_green));
            holder.word_index.setTextColor(mContext.getResources().getColor(R.color.green_color));
        }else{
            //用户选择的选项是错误的
            holder.text_linear_container.setBackground(mContext.getResources().getDrawable(R.drawable.listening_module_bottom_result_list_item_red));
            holder.word_index.setTextColor(Color.parseColor("#EB5446"));
        }
        // Labels are 1-based: position 0 shows "1" and position 4 shows "5".
        holder.word_index.setText("" + (position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time instead of captured at bind, so it stays
                    // right after items shift; RecyclerView returns NO_POSITION (-1) while an item
                    // is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Null until set, in which case taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class BottomAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView word_index;
        LinearLayout text_linear_container;

        public BottomAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            word_index = itemView.findViewById(R.id.word_index);
            text_linear_container = itemView.findViewById(R.id.text_linear_container);
        }
    }
}
