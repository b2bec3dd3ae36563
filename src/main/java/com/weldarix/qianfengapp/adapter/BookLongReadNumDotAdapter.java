/*
 * Draws a row of blockLength dots, colouring each dot green up to and including curRecordingIndex
 * and giving the rest the not-recorded background. Both values are plain public fields with
 * setters that do not notify the adapter, so callers must trigger a redraw after changing them.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

public class BookLongReadNumDotAdapter extends RecyclerView.Adapter<BookLongReadNumDotAdapter.BookLongReadNumDotViewHolder> {


    public int getBlockLength() {
        return blockLength;
    }

    public void setBlockLength(int blockLength) {
        this.blockLength = blockLength;
    }

    public int blockLength;

    public int getCurRecordingIndex() {
        return curRecordingIndex;
    }

    public void setCurRecordingIndex(int curRecordingIndex) {
        this.curRecordingIndex = curRecordingIndex;
    }

    public int curRecordingIndex;
    public Context mContext;

    public BookLongReadNumDotAdapter(Context context, int blockLength, int curIndex){
        mContext = context;
        this.blockLength = blockLength;
        curRecordingIndex = curIndex;
    }

    @Override
    public BookLongReadNumDotViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewType){
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_long_read_num_dot_item,viewGroup,false);
        return new BookLongReadNumDotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookLongReadNumDotViewHolder viewHolder,int position){
        // With blockLength 5 and curRecordingIndex 2, dots 0 to 2 are green and dots 3 and 4 are
        // not recorded; an index of -1 leaves every dot not recorded.
        if(viewHolder.getAdapterPosition() <= curRecordingIndex){
            viewHolder.book_long_read_num_dot.setBackgroundResource(R.drawable.bg_green_0fb371_round_2dp);
        }else{
            viewHolder.book_long_read_num_dot.setBackgroundResource(R.drawable.book_long_read_num_dot_not_record_bg);
        }
    }

    @Override
    public int getItemCount() {
        // The dot count is blockLength itself; a value changed through setBlockLength shows only
        // after the adapter is notified.
        return blockLength;
    }

    class BookLongReadNumDotViewHolder extends RecyclerView.ViewHolder{
        View book_long_read_num_dot;
        public BookLongReadNumDotViewHolder(View itemView){
            super(itemView);
            book_long_read_num_dot = itemView.findViewById(R.id.book_long_read_num_dot_layout);

        }
    }
}
