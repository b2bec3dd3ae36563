/*
 * Binds a list of IllustrationText options into horizontal RecyclerView rows. Each row shows the
 * option's image, HTML text and audio button only when that field is non-empty, and always shows a
 * letter or number label. The RecyclerView calls onCreateViewHolder to inflate a row and cache its
 * child views in ViewHolder, then calls onBindViewHolder for each position to fill them. The list
 * and the audio listener are the references given at construction; the adapter keeps no other copy
 * of them.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.IllustrationText;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.util.List;

public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.ViewHolder> {

    private Context mContext;
    private List<IllustrationText> optionsData;
    /**
     * When true, rows are labelled with letters (A, B, …); when false, with numbers starting at 1.
     */
    private boolean isAnswerOption;
    /**
     * Attached to every audio button whose row has a non-empty audio URL.
     */
    private AudioPlayerButton.AudioPlayListener mAudioPlayListener;

    public HorizontalListAdapter(Context context, List<IllustrationText> datas, AudioPlayerButton.AudioPlayListener listener, boolean isAnswerOption) {
        mContext = context;
        optionsData = datas;
        this.isAnswerOption = isAnswerOption;
        mAudioPlayListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.matching_line_option_gv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards against a null list or a position past its end; in either case the row keeps
        // whatever the recycled holder last showed.
        if (optionsData != null && optionsData.size() > position) {
            IllustrationText optionData = optionsData.get(position);
            String optionUrl = optionData.getUrl();
            String optionContent = optionData.getText();
            String optionAudioUrl = optionData.getAudioUrl();
            // Each part is shown or hidden on every bind, because a recycled holder may still
            // carry the visibility of an earlier position.
            if (TextUtils.isEmpty(optionUrl)) {
                holder.optionIV.setVisibility(View.GONE);
            } else {
                holder.optionIV.setVisibility(View.VISIBLE);
                BitmapUtils.loadImageToImageView(mContext, optionUrl,
                        R.mipmap.default_img_failed, holder.optionIV, false);
            }
            if (TextUtils.isEmpty(optionContent)) {
                holder.optionTV.setVisibility(View.GONE);
            } else {
                holder.optionTV.setVisibility(View.VISIBLE);
                // The two-argument getOptionText passes isTrueOrder false, so non-empty content
                // comes back unchanged with no letter prefix; the result is then parsed as HTML.
                holder.optionTV.setText(Html.fromHtml(QuizHelper.getOptionText(position, optionContent)));
            }
            if (isAnswerOption) {
                // Adding 65 turns position 0 into 'A', 1 into 'B', and so on.
                char index = (char) (position + 65);
                holder.optionNumberTV.setText(String.valueOf(index));
            } else {
                // Non-answer rows are numbered from 1, e.g. position 2 shows "3".
                holder.optionNumberTV.setText(String.valueOf(position + 1));
            }
            if (TextUtils.isEmpty(optionAudioUrl)) {
                holder.audioLayout.setVisibility(View.GONE);
            } else {
                holder.audioLayout.setVisibility(View.VISIBLE);
                // The listener and drawables are set again on each bind because the button may
                // have served another row before.
                holder.audioPlayerButton.setListener(mAudioPlayListener);
                holder.audioPlayerButton.setPlayDrawable(R.drawable.icon_voice);
                holder.audioPlayerButton.setPauseDrawable(R.drawable.ic_pause);
                holder.audioPlayerButton.setAudioUrl(optionData.getAudioUrl());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (optionsData != null && optionsData.size() > 0) {
            return optionsData.size();
        }
        return 0;
    }

    /**
     * Holds the row's child views, looked up once per inflated row so that binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView optionIV;
        TextView optionTV;
        TextView optionNumberTV;
        AudioPlayerButton audioPlayerButton;
        LinearLayout audioLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            optionIV = itemView.findViewById(R.id.option_iv);
            optionTV = itemView.findViewById(R.id.option_tv);
            optionNumberTV = itemView.findViewById(R.id.option_number_tv);
            audioLayout = itemView.findViewById(R.id.only_audio_layout);
            audioPlayerButton = itemView.findViewById(R.id.option_audio);
        }
    }
}
