/*
 * Lists the audio answers of a unit summary, one row per score. Each score is drawn as five stars,
 * yellow and gray, and the row can play the matching recording. scoreArrayList and
 * audioUrlArrayList are read at the same position, so the URL list needs at least as many entries
 * as the score list. Tapping a row's audio button shows a pause icon and loads the clip through
 * the shared MediaPlayerUtil on a worker thread. It then waits for the clip's length and restores
 * the voice icon on the UI thread. mContext must be an Activity, because that restore step casts
 * it to one.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.unitSummaryModule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;

import java.util.ArrayList;

/**
 * 单元作业-听录进度适配器
 */
public class UnitSummaryAudioAnswerAdapter extends RecyclerView.Adapter<UnitSummaryAudioAnswerAdapter.UnitSummaryAudioAnswerAdapterViewHolder> {

    private Context mContext;

    private String TAG = "UnitSummaryAudioAnswerAdapter";

    /**
     * Its size sets the row count. showScoreStarView turns each value into stars.
     */
    private ArrayList<Integer> scoreArrayList;

    /**
     * Relative paths, appended to the fixed host prefix when a clip is loaded.
     */
    private ArrayList<String> audioUrlArrayList;

    /**
     * One instance serves all rows. Each playback goes through loadMedia, and the clip length is
     * read from its static mediaPlayer field.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    public UnitSummaryAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(UnitSummaryAdapter.OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    public UnitSummaryAudioAnswerAdapter(Context context, ArrayList<Integer> scoreList, ArrayList<String> audioUrlArrayList, MediaPlayerUtil mediaPlayerUtil) {

        this.mContext = context;

        this.scoreArrayList = scoreList;

        this.audioUrlArrayList = audioUrlArrayList;

        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @NonNull
    @Override
    public UnitSummaryAudioAnswerAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.unit_summary_audio_answer_item, parent, false);

        return new UnitSummaryAudioAnswerAdapterViewHolder(inflate);
    }

    @Override
    public int getItemCount() {

        return scoreArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UnitSummaryAudioAnswerAdapterViewHolder holder, int position) {

        // Every row but the last shows the separator. With three scores, rows 0 and 1 show it and
        // row 2 hides it.
        if (position < scoreArrayList.size() - 1) {

            holder.unit_summary_audio_answer_separator.setVisibility(View.VISIBLE);

        } else {

            holder.unit_summary_audio_answer_separator.setVisibility(View.GONE);

        }

        int score = scoreArrayList.get(position);

        showScoreStarView(holder.star_flexbox_layout, score);

        // The listener captures the bound position, not the adapter position, so it plays the URL
        // at the index the row had when it was bound.
        holder.unit_summary_item_audio_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更换图片
                holder.unit_summary_item_audio_iv.setImageResource(R.drawable.icon_pause_kewenlangdu);

                // The outer thread keeps the wait off the UI thread. It starts the loader and
                // blocks until the loader finishes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        boolean[] flag = {true};

                        int[] mill = {0};

                        //创建一个新的线程来执行音频加载和播放
                        Thread loader = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    mediaPlayerUtil.loadMedia(ServiceHost.of("https://app.example/" + audioUrlArrayList.get(position)));

                                    // Duration is in milliseconds. If loadMedia throws, this line
                                    // is skipped and mill stays 0.
                                    mill[0] = MediaPlayerUtil.mediaPlayer.getDuration();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    flag[0] = false;
                                }

                            }
                        });
                        loader.start();

                        //等待音频加载完成
                        try {
                            // This waits for the loader thread to finish, then sleeps mill[0]
                            // milliseconds.
                            loader.join();
                            // Math.max turns a negative duration into 0. The icon then resets at
                            // once, just as it does after a failed load.
                            Thread.sleep(Math.max(0, mill[0]));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            //更换图片
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.unit_summary_item_audio_iv.setImageResource(R.drawable.icon_voice);
                                }
                            });
                        }

                    }
                }).start();
            }
        });

    }

    // 创建函数用于绘制星星分数图标
    private void showScoreStarView(FlexboxLayout star_flexbox_layout, int totalScore) {

        // Clearing first stops stars from an earlier bind piling up in a recycled row.
        star_flexbox_layout.removeAllViews();

        star_flexbox_layout.setFlexDirection(FlexDirection.ROW);

        star_flexbox_layout.setFlexWrap(FlexWrap.WRAP);

        // 在需要的地方强制重新布局 -> 按照宽度横向排列
        star_flexbox_layout.requestLayout();

        // Scores map to stars in bands: 0–20 gives 1, 21–50 gives 3, 51–70 gives 4, 71 and above
        // give 5, and negatives give 0. A score of 65 becomes 4 yellow stars and 1 gray.
        if (totalScore >= 0 && totalScore <= 20) {
            totalScore = 1;
        } else if (totalScore >= 21 && totalScore <= 50) {
            totalScore = 3;
        } else if (totalScore >= 51 && totalScore <= 70) {
            totalScore = 4;
        } else if (totalScore >= 71 && totalScore <= 100 || totalScore > 100) {
            totalScore = 5;
        } else if (totalScore < 0) {
            totalScore = 0;
        }

        //1.创建若干个星星ImageView放到流式布局
        int starCount = totalScore;
        int imageSize = DisplayUtil.dip2px(mContext, 12);
        //水平间距
        int marginHorizontal = DisplayUtil.dip2px(mContext, 3);
        //垂直间距
        int marginVertical = DisplayUtil.dip2px(mContext, 5);
        //流式布局的预留宽度(根据放入View的占位决定）
        int flexboxWidth = (imageSize + marginHorizontal) * 3;

        ViewGroup.LayoutParams flexboxLayoutParams = star_flexbox_layout.getLayoutParams();
        // The width is set only when layout params exist; otherwise the view keeps the size its
        // layout gives it.
        if (null != flexboxLayoutParams) {
            //设置Flexbox的宽度
            flexboxLayoutParams.width = flexboxWidth;
            flexboxLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            star_flexbox_layout.setLayoutParams(flexboxLayoutParams);
            // 在需要的地方强制重新布局
            star_flexbox_layout.requestLayout();
        }

        // When there are stars to show, yellow ones come first and gray ones fill up to five.
        // Otherwise the else branch draws five gray stars.
        if (starCount > 0) {

            for (int i = 0; i < starCount; i++) {

                ImageView imageView = new ImageView(mContext);
                //星星按钮
                imageView.setImageResource(R.mipmap.icon_star_yellow);

                //设置ImageView的LayoutParams
                //设置星星按钮的大小，间距
                FlexboxLayout.LayoutParams flexboxLp = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );

                flexboxLp.width = imageSize;
                flexboxLp.height = DisplayUtil.dip2px(mContext, 12);

                flexboxLp.setMargins(0, 0, marginHorizontal, marginVertical);

                //换行
                if (i == 3) {
                    // Forces the fourth star onto a new line, giving lines of three and two.
                    flexboxLp.setWrapBefore(true);
                }

                imageView.setLayoutParams(flexboxLp);

                //不同过布局添加到流式布局中了
                star_flexbox_layout.addView(imageView);

            }

            // Runs 5 - starCount times and adds nothing when starCount is 5. These stars set no
            // wrapBefore, so wrapping onto a second line comes from the 45dp width alone.
            for (int i = 0; i < 5 - starCount; i++) {
                //灰色的星星
                ImageView imageView = new ImageView(mContext);
                //星星按钮
                imageView.setImageResource(R.mipmap.icon_star_gray);

                //设置ImageView的LayoutParams
                //设置星星按钮的大小，间距
                FlexboxLayout.LayoutParams flexboxLp = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );

                flexboxLp.width = imageSize;
                flexboxLp.height = DisplayUtil.dip2px(mContext, 12);

                flexboxLp.setMargins(0, 0, marginHorizontal, marginVertical);

                imageView.setLayoutParams(flexboxLp);

                //不同过布局添加到流式布局中了
                star_flexbox_layout.addView(imageView);

            }

        } else {
            //全部灰色
            for (int i = 0; i < 5; i++) {
                //灰色的星星
                ImageView imageView = new ImageView(mContext);
                //星星按钮
                imageView.setImageResource(R.mipmap.icon_star_gray);

                //设置ImageView的LayoutParams
                //设置星星按钮的大小，间距
                FlexboxLayout.LayoutParams flexboxLp = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );

                flexboxLp.width = imageSize;
                flexboxLp.height = DisplayUtil.dip2px(mContext, 12);

                flexboxLp.setMargins(0, 0, marginHorizontal, marginVertical);

                //换行
                if (i == 3) {
                    // Same split as above: three stars on the first line, two on the second.
                    flexboxLp.setWrapBefore(true);
                }

                imageView.setLayoutParams(flexboxLp);

                //不同过布局添加到流式布局中了
                star_flexbox_layout.addView(imageView);

            }
        }
    }

    class UnitSummaryAudioAnswerAdapterViewHolder extends RecyclerView.ViewHolder {

        ImageButton unit_summary_item_audio_iv;

        TextView unit_summary_item_audio_score;

        //分割线（分割不同的数据区）
        View unit_summary_audio_answer_separator;

        FlexboxLayout star_flexbox_layout;

        public UnitSummaryAudioAnswerAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            unit_summary_audio_answer_separator = itemView.findViewById(R.id.unit_summary_audio_answer_separator);

            unit_summary_item_audio_iv = itemView.findViewById(R.id.unit_summary_item_audio_iv);

            unit_summary_item_audio_score = itemView.findViewById(R.id.unit_summary_item_audio_score);

            star_flexbox_layout = itemView.findViewById(R.id.star_flexbox_layout);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
