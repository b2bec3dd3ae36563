/*
 * Shows a passage as a list of text blocks, each optionally split into a speaker label and its
 * line, and colors every block by its place relative to the block now being recorded. The caller
 * supplies the block list and the current index. Colors are decided only at bind time, so after
 * the index changes through the setter, rows change only once they are rebound. Blocks before the
 * index are grayed, the current one is highlighted and later ones stay black.
 */
package com.example.bookreadmodule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.R;
import com.microsoft.baseframework.constants.config.IconFontConfig;

import java.util.ArrayList;

public class BookLongReadBlockAdapter extends RecyclerView.Adapter<BookLongReadBlockAdapter.BookLongReadBlockViewHolder>{
    public Context mContext;
    /**
     * Kept by reference, not copied. getItemCount reads its size, so any change to the list needs
     * a RecyclerView notify call before the rows match it.
     */
    public ArrayList<String> longReadBlockArrayList;
    /**
     * Index of the block being recorded. Any int works, for example -1 makes every row count as
     * upcoming, and a value past the end makes every row count as already read.
     */
    public int curRecordingIndex;

    public int getCurRecordingIndex() {
        return curRecordingIndex;
    }

    public void setCurRecordingIndex(int curRecordingIndex) {
        this.curRecordingIndex = curRecordingIndex;
    }

    public BookLongReadBlockAdapter(Context context, ArrayList<String> longReadBlockArrayList, int curRecordingIndex) {
        this.mContext = context;
        this.longReadBlockArrayList = longReadBlockArrayList;
        this.curRecordingIndex = curRecordingIndex;
    }
    @Override
    public BookLongReadBlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_long_read_block_item, parent, false);
        BookLongReadBlockViewHolder vh = new BookLongReadBlockViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(BookLongReadBlockViewHolder holder, int position) {
        // Reads the holder's adapter position rather than the position argument. Both normally
        // agree during a bind.
        String block = longReadBlockArrayList.get(holder.getAdapterPosition());
        if(block.contains(":")){
            holder.book_long_read_speaker_name.setVisibility(View.VISIBLE);
            // Speaker name before the first ':', spoken text after it
            String[] spiltArray = block.split(":", 2);
            // The limit of 2 keeps later colons in the spoken text, e.g. "Tom: a:b" gives the
            // label "Tom:" and the text " a:b". The colon is appended again because split drops
            // it.
            holder.book_long_read_speaker_name.setText(spiltArray[0] + ":");
            holder.book_long_read_block.setText(spiltArray[1]);
        }
        else{
            holder.book_long_read_speaker_name.setVisibility(View.GONE);
            holder.book_long_read_block.setText(block);
        }
        // Three-way comparison with the current index. Equal gets green text with a black label,
        // lower (already read) grays both, and higher keeps both black.
        if(holder.getAdapterPosition() == curRecordingIndex){
            holder.playing_rectangle.setVisibility(View.GONE);
            holder.book_long_read_block.setTextColor(Color.parseColor("#0FB371"));
            holder.book_long_read_speaker_name.setTextColor(Color.parseColor("#000000"));
        }
        else if(holder.getAdapterPosition() < curRecordingIndex){
            holder.playing_rectangle.setVisibility(View.GONE);
            holder.book_long_read_block.setTextColor(Color.parseColor("#BFBFBF"));
            holder.book_long_read_speaker_name.setTextColor(Color.parseColor("#BFBFBF"));
        }
        else{
            holder.playing_rectangle.setVisibility(View.GONE);
            holder.book_long_read_block.setTextColor(Color.parseColor("#000000"));
            holder.book_long_read_speaker_name.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return longReadBlockArrayList.size();
    }

    class BookLongReadBlockViewHolder extends RecyclerView.ViewHolder{
        TextView playing_rectangle;
        TextView book_long_read_block;
        TextView book_long_read_speaker_name;
        public BookLongReadBlockViewHolder(View itemView) {
            super(itemView);
            playing_rectangle = itemView.findViewById(R.id.book_long_read_playing_rectangle);
            book_long_read_block = itemView.findViewById(R.id.book_long_read_block_textview);
            book_long_read_speaker_name = itemView.findViewById(R.id.book_long_read_speaker_name);
            // Sets the icon font typeface so this view's glyph text draws as an icon.
            playing_rectangle.setTypeface(IconFontConfig.iconfont);
        }
    }
}
