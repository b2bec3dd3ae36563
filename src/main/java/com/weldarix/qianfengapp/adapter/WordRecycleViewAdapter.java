/*
 * Shows letter tiles for a word-building exercise and records, in order, which tiles the user
 * taps. Each tap on a new tile adds its position to clickedPosition as a string, turns the tile
 * green and posts a CombineWordsEvent on the default EventBus. Taps stop once as many tiles as
 * wordLength are recorded. Binding restyles every tile from shared state: tiles whose letter is
 * marked wrong are red, recorded tiles are green, and the rest use the defaults saved in the
 * ViewHolder. resetLettersList swaps one letter and rebinds only that tile.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.model.bean.ClickedLetterData;
import com.weldarix.qianfengapp.ui.user_defined.linkline.CombineWordsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description :字母适配器
 */
public class WordRecycleViewAdapter extends RecyclerView.Adapter<WordRecycleViewAdapter.ViewHolder> {


    private Context mContext;
    private List<ClickedLetterData> lettersList;
    private  int wordLength;
    /**
     * Fixed for the adapter's lifetime; when false, no click listener is ever attached.
     */
    private  boolean isClickable;//是否可点击
    //记录已经点击的item索引
    private List<String> clickedPosition=new ArrayList<>();

    /**
     * The list is kept by reference, so resetLettersList writes into the caller's list.
     */
    public WordRecycleViewAdapter(Context mContext, List<ClickedLetterData> letters, int wordLength,boolean isClickable) {
        this.mContext = mContext;
        this.lettersList = letters;
        this.wordLength=wordLength;
        this.isClickable=isClickable;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.letter_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Each bind sets the style: red when wrong, green when clicked, otherwise the layout
        // default.
        viewHolder.wordLetterTV.setText(lettersList.get(position).getLetter());
        // Wrong is checked first, so a tile that is both wrong and recorded is shown red.
        if(lettersList.get(position).isWrong()){
            //设置红色边框
            viewHolder.wordLetterTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_red_border));
            viewHolder.wordLetterTV.setTextColor(mContext.getResources().getColor(R.color.answer_wrong));
        }
        else if(clickedPosition.contains(String.valueOf(position))){
            viewHolder.wordLetterTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_border));
            viewHolder.wordLetterTV.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
        }
        else{
            // Restores the layout's own look, captured when the holder was created, so a recycled
            // tile does not keep green or red styling.
            viewHolder.wordLetterTV.setBackground(viewHolder.defaultBackground);
            viewHolder.wordLetterTV.setTextColor(viewHolder.defaultTextColors);
        }
        if(isClickable){

            // The listener captures the bound position, so the recorded position and the posted
            // event use that index.
            viewHolder.wordLetterTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //已有点击记录
                    if(!clickedPosition.isEmpty()){
                        //已记录或已达到单词长度时直接返回
                        if(clickedPosition.contains(String.valueOf(position))||clickedPosition.size()==wordLength)
                            return;
                        //else 往集合中加入

                        clickedPosition.add(String.valueOf(position));
                        //设置绿色边框
                        viewHolder.wordLetterTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_border));
                        viewHolder.wordLetterTV.setTextColor(mContext.getResources().getColor(R.color.green_text_color));

                        //==>用eventBus给线性点击模块进行通信数据
                        EventBus.getDefault().post(new CombineWordsEvent(position));

                    }
                    else{

                        // With nothing recorded yet, the wordLength cap is not checked, so the
                        // first tap is always recorded.
                        clickedPosition.add(String.valueOf(position));
                        //设置绿色边框
                        viewHolder.wordLetterTV.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_green_border));
                        viewHolder.wordLetterTV.setTextColor(mContext.getResources().getColor(R.color.green_text_color));

                        //==>用eventBus给线性点击模块进行通信数据
                        EventBus.getDefault().post(new CombineWordsEvent(position));
                    }

                }
            });
        }

    }



    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null check here.
        return lettersList.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {


        TextView wordLetterTV;
        /**
         * Saved before any restyling so the third branch of onBindViewHolder can restore the tile
         * exactly.
         */
        Drawable defaultBackground;
        ColorStateList defaultTextColors;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            wordLetterTV=(TextView)itemView.findViewById(R.id.word_letter_tv);
            defaultBackground=wordLetterTV.getBackground();
            defaultTextColors=wordLetterTV.getTextColors();
        }
    }

    /**
     * 替换指定位置的字母并刷新该条目
     * @param position
     */
    public void resetLettersList(int position,ClickedLetterData letter) {
        // The replaced letter's wrong flag decides the new style; for example, setting a wrong
        // letter at position 2 repaints only tile 2, in red.
        lettersList.set(position,letter);
        notifyItemChanged(position);
    }
}
