/*
 * Shows the answer options of one question as rows lettered A., B., C. and so on ahead of each
 * option's HTML text, in one of two modes chosen at construction. With isDoHomework true, a row
 * shows only whether the user has picked it. Otherwise the rows mark the user's wrong pick and the
 * correct option with borders, and the correct option also gets a tick image. Row taps go to an
 * optional listener with the position, and resetDataList swaps in a new option list and redraws.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.IllustrationText;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.List;

public class TextAnswerRecycleViewAdapter extends RecyclerView.Adapter<TextAnswerRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    private List<IllustrationText> dataList;

    public OnItemClickListener onItemClickListener;
    /**
     * Set once at construction; it decides which of the two drawing modes onBindViewHolder uses.
     */
    private boolean isDoHomework;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public TextAnswerRecycleViewAdapter(Context context, List<IllustrationText> dataList, boolean isDoHomework) {
        this.mContext = context;
        this.dataList = dataList;
        this.isDoHomework = isDoHomework;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from((this.mContext)).inflate(R.layout.text_answer_item_layout, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final int j = position;

        if (dataList != null && !dataList.isEmpty()) {
            IllustrationText data = dataList.get(j);
            String textString = data.getDisplayText();
            // Adds the position to 65, the character code of 'A': position 0 gives A and position
            // 2 gives C.
            char realPosition = (char) (position + 65);
            String displayStr = realPosition + ". " + textString;
            // The whole string is parsed as HTML, so markup in the option text is rendered, and
            // the letter prefix becomes part of that HTML.
            holder.optionTV.setText(Html.fromHtml(displayStr));
            // The background and text colour are reset first on every bind, because the branches
            // below only override them and a recycled row would otherwise keep the old row's look.
            holder.optionRL.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_bg));
            holder.optionTV.setTextColor(mContext.getResources().getColor(R.color.black));
            if (isDoHomework) {
                if (data.isUserSelected()) {
                    holder.optionRL.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_not_submit));
                } else {
                    holder.optionRL.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                if (data.isUserWrongAnswer()) {
                    holder.optionRL.setBackground(mContext.getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                }
                // The correct-option check runs second, so its border replaces the wrong-answer
                // border if both flags are set.
                if (data.isCorrectOption()) {
                    holder.optionRL.setBackground(mContext.getDrawable(R.drawable.word_module_shape_card_view_border_right));
                    holder.rightIV.setVisibility(View.VISIBLE);
                } else {
                    holder.rightIV.setVisibility(View.GONE);
                }
            }
            // 如果设置了回调，则设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is optional; with none set, a tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView optionTV;
        RelativeLayout optionRL;
        ImageView rightIV;

        public ViewHolder(View itemView) {
            super(itemView);
            optionTV = (TextView) itemView.findViewById(R.id.option_tv);
            optionRL = (RelativeLayout) itemView.findViewById(R.id.text_option_rl);
            rightIV = (ImageView) itemView.findViewById(R.id.right_iv);
        }
    }

    /**
     * 重置列表数据
     */
    public void resetDataList(List<IllustrationText> dataList) {
        // Holds the given list by reference and redraws every row with the new options.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private void setChatgptView(ViewHolder holder, IllustrationText data, int position) {
    }


}
