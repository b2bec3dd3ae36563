/*
 * Shows a row of letters from ClickedLetterData items, each drawn over its own underline view. The
 * underline colour comes from isHasPreLetter, and the text colour comes from a numeric colour code
 * on the item. resetLettersList swaps the list and rebinds every row.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.model.bean.ClickedLetterData;

import java.util.List;

public class LetterRecycleViewAdapter extends RecyclerView.Adapter<LetterRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    private List<ClickedLetterData> letterDataList;

    public LetterRecycleViewAdapter(Context context, List<ClickedLetterData> list) {
        mContext = context;
        letterDataList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.letter_underline_item_layout, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty list binds nothing.
        if (letterDataList == null || letterDataList.isEmpty()) return;
        ClickedLetterData letterData = letterDataList.get(position);
        String letter = letterData.getLetter();
        holder.letterTV.setText(letter);
        // Both branches set a colour, so a recycled row never keeps the previous item's underline.
        if (letterData.isHasPreLetter())
            holder.underlineView.setBackgroundColor(mContext.getResources().getColor(R.color.green_text_color));
        else
            holder.underlineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_dedfe1));

        // Colour code 1 gives green text and 2 gives the answer_wrong colour. Any other value
        // restores the layout's original text colour.
        if (letterData.getColor() == 1) {
            holder.letterTV.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
        } else if (letterData.getColor() == 2) {
            holder.letterTV.setTextColor(mContext.getResources().getColor(R.color.answer_wrong));
        } else {
            holder.letterTV.setTextColor(holder.defaultTextColors);
        }
    }

    @Override
    public int getItemCount() {
        return letterDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letterTV;
        View underlineView;
        /**
         * Read once in the constructor, before any bind changes the text colour. This lets codes
         * other than 1 or 2 restore the layout colour on a recycled view.
         */
        ColorStateList defaultTextColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            letterTV = itemView.findViewById(R.id.clicked_letter_tv);
            underlineView = itemView.findViewById(R.id.underline_view);
            defaultTextColors = letterTV.getTextColors();
        }
    }

    /**
     * Replaces the held list reference and redraws all rows from it.
     */
    public void resetLettersList(List<ClickedLetterData> list) {
        letterDataList = list;
        notifyDataSetChanged();
    }
}
