/*
 * Draws one progress dot per passage block and fills every dot up to and including the block being
 * recorded; the rest get the not-recorded background. It holds only a count and an index, not the
 * blocks themselves, so the caller keeps both in step with the block list and rebinds after
 * changing them through the setters.
 */
package com.example.bookreadmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.R;

public class BookLongReadNumDotAdapter extends RecyclerView.Adapter<BookLongReadNumDotAdapter.BookLongReadNumDotViewHolder>{
    public Context mContext;
    /**
     * Number of dots, returned directly as the item count; zero shows no dots.
     */
    public int blockLength;
    /**
     * Index of the block being recorded; a negative value leaves every dot unfilled.
     */
    public int curRecordingIndex;

    public int getBlockLength() {
        return blockLength;
    }

    public void setBlockLength(int blockLength) {
        this.blockLength = blockLength;
    }

    public int getCurRecordingIndex() {
        return curRecordingIndex;
    }

    public void setCurRecordingIndex(int curRecordingIndex) {
        this.curRecordingIndex = curRecordingIndex;
    }

    public BookLongReadNumDotAdapter(Context context, int blockLength, int curRecordingIndex) {
        this.mContext = context;
        this.blockLength = blockLength;
        this.curRecordingIndex = curRecordingIndex;
    }
    @Override
    public BookLongReadNumDotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_long_read_num_dot_item, parent, false);
        BookLongReadNumDotViewHolder vh = new BookLongReadNumDotViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(BookLongReadNumDotViewHolder holder, int position) {
        // Uses <=, so the current block's dot is already filled, e.g. index 2 fills dots 0, 1 and
        // 2 of five and leaves 3 and 4 empty.
        if(holder.getAdapterPosition() <= curRecordingIndex)
            holder.book_long_read_num_dot.setBackgroundResource(R.drawable.book_long_read_num_dot_background);
        else
            holder.book_long_read_num_dot.setBackgroundResource(R.drawable.book_long_read_num_dot_not_record_bg);
    }

    @Override
    public int getItemCount() {
        return blockLength;
    }

    class BookLongReadNumDotViewHolder extends RecyclerView.ViewHolder{
        View book_long_read_num_dot;
        public BookLongReadNumDotViewHolder(View itemView) {
            super(itemView);
            book_long_read_num_dot = itemView.findViewById(R.id.book_long_read_num_dot_layout);
        }
    }
}
