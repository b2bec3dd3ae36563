/*
 * Shows a passage split into text blocks and colours each block by its position relative to
 * curRecordingIndex: blocks before it grey, the block at it green, blocks after it black. Each
 * block's "<br />" markers become line breaks, and the text goes through
 * StringFormatBuilder.stringFormatter before display. In the current block, a line containing ": "
 * is split so the part up to and including ": " stays black and the rest turns green.
 * setCurRecordingIndex only stores the index; rows take the new colours when they are next bound.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.bookReadModule;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;

import java.util.ArrayList;

public class BookLongReadBlockAdapter extends RecyclerView.Adapter<BookLongReadBlockAdapter.BookLongReadBlockViewHolder> {

    public Context mContext;
    public ArrayList<String> longReadBlockArrayList;
    /**
     * Adapter position of the block being recorded. Every row is coloured by comparing its own
     * position with this value.
     */
    public int curRecordingIndex;

    public int getCurRecordingIndex() {
        return curRecordingIndex;
    }

    public void setCurRecordingIndex(int curRecordingIndex) {
        this.curRecordingIndex = curRecordingIndex;
    }

    public BookLongReadBlockAdapter(Context context, ArrayList<String> list, int index){
        mContext = context;
        longReadBlockArrayList = list;
        curRecordingIndex = index;
    }

    @Override
    public BookLongReadBlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_long_read_block_item, parent, false);
        return new BookLongReadBlockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookLongReadBlockViewHolder viewHolder, int position) {
        String longReadBlock = longReadBlockArrayList.get(viewHolder.getAdapterPosition());
        // Used by the grey and black branches. The current-block branch splits the raw string
        // itself.
        String formatString = longReadBlock.replace("<br />", "\n");

        // The current-block branch builds its text with append, so a recycled holder must be
        // emptied first or its old text would stay in front.
        viewHolder.book_long_read_block.setText("");
        if (viewHolder.getAdapterPosition() == curRecordingIndex) {
            viewHolder.playing_rectangle.setVisibility(View.GONE);
            viewHolder.book_long_read_block.setTextColor(Color.parseColor("#000000"));

            // For example, "Tom: Hello<br />Amy: Hi" becomes the lines "Tom: Hello" and "Amy: Hi".
            // In each line "Tom: " and "Amy: " are black prefixes, and "Hello" and "Hi" are green
            // content.
            if (longReadBlock.indexOf("<br />") != -1){
                String[] splitBlock = longReadBlock.replace("<br />", "\n").split("\n");
                for (String str: splitBlock) {
                    // split drops the separators, so each line gets its newline back, the last
                    // line included.
                    str += "\n";
                    if (str.indexOf(": ") != -1){
                        String content = str.substring(str.indexOf(": ") + 2);
                        String prefix = str.substring(0, str.indexOf(": ") + 2);
                        SpannableString prefixSS = new SpannableString(prefix);
                        SpannableString contentSS = StringFormatBuilder.getInstance().stringFormatter(content);
                        // Spans give these parts their own colours, so the view-wide colour set
                        // before or after does not change them.
                        prefixSS.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        contentSS.setSpan(new ForegroundColorSpan(Color.parseColor("#0FB371")), 0, contentSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        viewHolder.book_long_read_block.append(prefixSS);
                        viewHolder.book_long_read_block.append(contentSS);
                    } else {
                        viewHolder.book_long_read_block.append(StringFormatBuilder.getInstance().stringFormatter(str));
                        // Lines without ": " get no colour span here, so they take the view
                        // colour, which becomes green. Earlier black prefixes keep their span
                        // colour.
                        viewHolder.book_long_read_block.setTextColor(Color.parseColor("#0FB371"));
                    }
                }
            } else {
                viewHolder.book_long_read_block.setText(StringFormatBuilder.getInstance().stringFormatter(longReadBlock));
                viewHolder.book_long_read_block.setTextColor(Color.parseColor("#0FB371"));
            }

        } else if (viewHolder.getAdapterPosition() < curRecordingIndex) {
            viewHolder.playing_rectangle.setVisibility(View.GONE);
            viewHolder.book_long_read_block.setText(StringFormatBuilder.getInstance().stringFormatter(formatString));
            viewHolder.book_long_read_block.setTextColor(Color.parseColor("#BFBFBF"));
        } else {
            viewHolder.playing_rectangle.setVisibility(View.GONE);
            viewHolder.book_long_read_block.setText(StringFormatBuilder.getInstance().stringFormatter(formatString));
            viewHolder.book_long_read_block.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return longReadBlockArrayList.size();
    }

    class BookLongReadBlockViewHolder extends RecyclerView.ViewHolder {

        TextView playing_rectangle;
        TextView book_long_read_block;
        TextView book_long_read_speaker_name;

        public BookLongReadBlockViewHolder(View itemView) {
            super(itemView);
            playing_rectangle = (TextView) itemView.findViewById(R.id.book_long_read_playing_rectangle);
            book_long_read_block = (TextView) itemView.findViewById(R.id.book_long_read_block_textview);
            book_long_read_speaker_name = itemView.findViewById(R.id.book_long_read_speaker_name);
            // The rectangle's text is drawn with the icon font, so its characters show as glyphs.
            playing_rectangle.setTypeface(IconFontConfig.iconfont);
        }
    }

}
