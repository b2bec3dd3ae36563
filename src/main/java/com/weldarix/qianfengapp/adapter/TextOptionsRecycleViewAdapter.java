/*
 * Shows a list of text answer options as rows labelled A, B, C and so on, and, when the adapter is
 * built clickable, lets the user pick them one at a time. Picked row positions are kept as strings
 * in clickedPosition. Every bind reads that list to paint a row gray or white. Each new pick is
 * also posted on the default EventBus as a SpecialSortEvent carrying the position and its letter.
 * refreshView clears the picks, so the next bind paints every row as unpicked.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.IllustrationText;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.utils.SpecialSortEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TextOptionsRecycleViewAdapter extends RecyclerView.Adapter<TextOptionsRecycleViewAdapter.ViewHolder> {


    private Context mContext;
    private List<IllustrationText> dataList;
    private boolean isClickable;
    /**
     * Positions picked so far, stored as decimal strings in pick order. A position appears at most
     * once because onClick returns early when the same row is picked again.
     */
    private List<String> clickedPosition = new ArrayList<>();

    public TextOptionsRecycleViewAdapter(Context context, List<IllustrationText> data, boolean isClickable) {
        this.mContext = context;
        this.dataList = data;
        this.isClickable = isClickable;
    }

    @NonNull
    @Override
    public TextOptionsRecycleViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.text_options_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        if(dataList==null || dataList.isEmpty()) {
            return;
        }
        IllustrationText illustrationText = dataList.get(position);
        // Turns the row index into its letter by adding it to character code 65, so position 0
        // gives 'A' and position 2 gives 'C'.
        final char optionIdx = (char)(position+65);
        String optionS = illustrationText.getText();
        // The text goes through Html.fromHtml, so any markup in the option text is rendered rather
        // than shown as written.
        viewHolder.optionTV.setText(Html.fromHtml(optionIdx + ". " + optionS));
        // Every bind sets the row's look from the recorded picks, because a recycled holder may
        // still show the look of an earlier row.
        boolean picked = clickedPosition.contains(String.valueOf(position));
        viewHolder.optionRL.setBackground(mContext.getResources().getDrawable(picked ? R.drawable.rounded_gray_bg : R.drawable.rounded_white_bg));
        viewHolder.optionTV.setTextColor(mContext.getResources().getColor(picked ? R.color.color_dddede : R.color.black));
        // A non-clickable adapter sets no listener, so its rows only show the picks already
        // recorded.
        if(isClickable){
            viewHolder.optionTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position, optionIdx and viewHolder are the values captured at this bind. The
                    // first pick, or a pick of a row not yet picked, records the position, grays
                    // the row and posts the event. Repeated picks are ignored.
                    if(clickedPosition.isEmpty()){
                        clickedPosition.add(String.valueOf(position));
                        viewHolder.optionRL.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_bg));
                        viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_dddede));
                        EventBus.getDefault().post(new SpecialSortEvent(position,String.valueOf(optionIdx)));
                    }else{
                        if(clickedPosition.contains(String.valueOf(position))){
                            return;
                        }else{
                            if(clickedPosition.size() == dataList.size()){ //点了所有的选项，不可再点
                                return;
                            }else{
                                clickedPosition.add(String.valueOf(position));
                                viewHolder.optionRL.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_gray_bg));
                                viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.color_dddede));
                                EventBus.getDefault().post(new SpecialSortEvent(position,String.valueOf(optionIdx)));
                            }
                        }
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void resetDataList(List<IllustrationText> datas) {
        dataList = datas;
        notifyDataSetChanged();
    }

    /**
     * Clears the recorded picks and rebinds every row, so all rows return to the white background
     * and black text and can be picked again.
     */
    public void refreshView() {
        if(clickedPosition!=null && !clickedPosition.isEmpty()) {
            clickedPosition.clear();
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView optionTV;
        RelativeLayout optionRL;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            optionTV = itemView.findViewById(R.id.option_tv);
            optionRL = itemView.findViewById(R.id.text_option_rl);
        }
    }
}
