/*
 * Renders timer choice buttons and keeps at most one highlighted, tracked by mSelectedPosition,
 * where -1 means none. A tap, setSelectedPosition and resetSelection all change that index and
 * refresh only the old and new rows via notifyItemChanged. onBindViewHolder then styles each row
 * green or black by comparing its position with the index. Taps on the already selected button
 * return early, so the listener hears only about changes of selection.
 */
package com.weldarix.qianfengapp.adapter.avmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.List;

public class TimerButtonAdapter extends RecyclerView.Adapter<TimerButtonAdapter.ViewHolder> {

    private Context mContext;
    private List<TimerButtonItem> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private int mSelectedPosition = -1; // 记录当前选中的位置，-1 表示无选中

    // 数据模型类
    public static class TimerButtonItem {
        private String text; // 显示文本
        private int minutes; // 分钟数

        public TimerButtonItem(String text, int minutes) {
            this.text = text;
            this.minutes = minutes;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }
    }

    // 点击回调接口
    public interface OnItemClickListener {
        void onItemClick(int position, TimerButtonItem item);
    }

    /**
     * The list is stored as given; getItemCount reports 0 rows for a null list.
     */
    public TimerButtonAdapter(Context context, List<TimerButtonItem> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_timer_button, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimerButtonItem item = mDataList.get(position);

        // Both branches below set the background and the text colour, so a recycled view never
        // keeps the selected style of another row.
        holder.timerButtonTv.setText(item.getText());

        // 根据选中状态设置样式（使用XML drawable资源）
        if (position == mSelectedPosition) {
            // 选中状态：绿色
            holder.timerButtonTv.setBackgroundResource(R.drawable.timer_button_green_bg);
            holder.timerButtonTv.setTextColor(mContext.getResources().getColor(R.color.color_0FB371));
        } else {
            // 未选中状态：黑色
            holder.timerButtonTv.setBackgroundResource(R.drawable.timer_button_bg);
            holder.timerButtonTv.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so it stays right
            // after inserts or removals. NO_POSITION means the holder is detached or awaiting
            // layout.
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // 如果点击的是已选中的项，不重复处理
            if (clickedPosition == mSelectedPosition) {
                return;
            }

            // Example: with row 1 selected, tapping row 3 rebinds rows 1 and 3, then calls the
            // listener with 3 and the item at 3.
            int previousSelected = mSelectedPosition;
            mSelectedPosition = clickedPosition;

            // 只更新之前选中的位置和当前选中的位置
            if (previousSelected >= 0 && previousSelected < mDataList.size()) {
                notifyItemChanged(previousSelected);
            }
            if (mSelectedPosition >= 0 && mSelectedPosition < mDataList.size()) {
                notifyItemChanged(mSelectedPosition);
            }

            if (mOnItemClickListener != null) {
                // notifyItemChanged only schedules rebinds, so the listener runs before the rows
                // are restyled on screen.
                mOnItemClickListener.onItemClick(clickedPosition, mDataList.get(clickedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int position) {
        // Unlike a tap, this neither calls the listener nor ignores a repeat of the same position.
        // An out-of-range value such as 10 with five items is still stored, but no row matches it,
        // so nothing looks selected.
        int previousSelected = mSelectedPosition;
        mSelectedPosition = position;
        
        // 只更新之前选中的位置和当前选中的位置，而不是整个列表
        if (previousSelected >= 0 && previousSelected < getItemCount()) {
            notifyItemChanged(previousSelected);
        }
        if (mSelectedPosition >= 0 && mSelectedPosition < getItemCount()) {
            notifyItemChanged(mSelectedPosition);
        }
    }

    /**
     * 获取当前选中位置
     */
    public int getSelectedPosition() {
        // Returns -1 when nothing is selected.
        return mSelectedPosition;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timerButtonTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            timerButtonTv = itemView.findViewById(R.id.timer_button_tv);
        }
    }

    /**
     * 重置选中状态（取消选中）
     */
    public void resetSelection() {
        // Clears the selection to -1 and redraws only the old row, without calling the listener.
        int previousSelected = mSelectedPosition;
        mSelectedPosition = -1;
        if (previousSelected >= 0 && previousSelected < getItemCount()) {
            notifyItemChanged(previousSelected);
        }
    }
}
