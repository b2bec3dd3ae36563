/*
 * Lists the text options of a question. Each option is prefixed with a letter from its position
 * and rendered as HTML, and its card border is drawn from the option's selection and answer flags.
 * In homework mode only the user's selection is shown. Outside homework mode, once
 * setShowAnswerResult(true) is set, correct options get the right border and tick icon, and the
 * user's wrong answer gets the wrong border. These override the selection border. Clicks forward
 * the bound position to onItemClickListener.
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

public class LongListeningQuestionOptionRecycleViewAdapter extends RecyclerView.Adapter<LongListeningQuestionOptionRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    private List<IllustrationText> dataList;
    /**
     * Defaults to false, so answers stay hidden until setShowAnswerResult(true) is called.
     */
    private boolean isShowAnswerResult;
    private boolean isDoHomework;

    public LongListeningQuestionOptionRecycleViewAdapter(Context context, List<IllustrationText> list, boolean isDoHomework) {
        mContext = context;
        dataList = list;
        this.isDoHomework = isDoHomework;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.long_listening_question_item_layout, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (dataList == null || dataList.isEmpty()) return;
        IllustrationText illustrationText = dataList.get(position);
        String displayText = illustrationText.getDisplayText();
        char alpha = (char) (65 + position);
        // For position 1 and text "cat" this renders "B. cat"; markup inside displayText is shown
        // as formatting.
        holder.optionTV.setText(Html.fromHtml(alpha + ". " + displayText));
        // The card and text are reset to white and black first, so a recycled row starts from a
        // neutral state before the mode branches.
        holder.longListeningCardRl.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_bg));
        holder.optionTV.setTextColor(mContext.getResources().getColor(R.color.black));

        if (isDoHomework) {
            if (illustrationText.isUserSelected()) {
                holder.longListeningCardRl.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else {
                holder.longListeningCardRl.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_bg));
            }
        } else {
            // The selection border is set first and may be replaced below when answers are shown.
            if (illustrationText.isUserSelected()) {
                holder.longListeningCardRl.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else {
                holder.longListeningCardRl.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_bg));
            }

            if (isShowAnswerResult) {
                // A correct option takes the right border whatever its selection or wrong-answer
                // flags are.
                if (illustrationText.isCorrectOption()) {
                    holder.longListeningCardRl.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
                    holder.rightIV.setVisibility(View.VISIBLE);
                } else {
                    holder.rightIV.setVisibility(View.GONE);
                    // A wrong option the user chose gets the wrong border; any other option falls
                    // back to white, which drops the selection border.
                    if (illustrationText.isUserWrongAnswer()) {
                        holder.longListeningCardRl.setBackground(mContext.getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    } else {
                        holder.longListeningCardRl.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_bg));
                    }
                }
            }
        }

        // The listener is set on every bind with that bind's position; taps do nothing until a
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * This is read only in onBindViewHolder, so the change shows on the next bind, for example
     * after resetDataList.
     */
    public void setShowAnswerResult(boolean showAnswerResult) {
        isShowAnswerResult = showAnswerResult;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView optionTV;
        RelativeLayout longListeningCardRl;
        ImageView rightIV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            optionTV = itemView.findViewById(R.id.option_tv);
            longListeningCardRl = itemView.findViewById(R.id.long_listening_card_rl);
            rightIV = itemView.findViewById(R.id.right_iv);
        }
    }

    public void resetDataList(List<IllustrationText> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
