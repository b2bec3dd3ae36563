/*
 * Binds each learning item to a row that shows its image, its formatted text and an audio icon.
 * Tapping the icon swaps it to a pause image and plays the item's audio through the shared
 * MediaPlayerUtil on two background threads. After the clip's length has passed, the voice icon is
 * restored. An inner thread runs loadMedia, and the outer thread joins it before reading the
 * duration from the static MediaPlayerUtil.mediaPlayer, so the load has to finish first. When the
 * player gives no positive duration, the item's own duration string is parsed, and 1000 ms is the
 * last resort.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule;

import DradaTix.Service.Client.ScenarioLessonLearningItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;

import java.util.List;

/**
 * 显示知识点每个item的Adapter
 */
public class SDPointItemRecyclerViewAdapter extends RecyclerView.Adapter<SDPointItemRecyclerViewAdapter.ChapterRecyclerViewHolder> {

    /**
     * Used only by the log call in the catch block of onBindViewHolder.
     */
    private static final String TAG = "SDPointItemRecyclerViewAdapter" ;
    private List<ScenarioLessonLearningItem> scenarioLessonLearningItemList;
    private Context mContext;
    /**
     * Supplied by the caller and shared by every row: loading and releasing go through this
     * instance, but the duration is read from the static MediaPlayerUtil.mediaPlayer field.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * Looks up the image, the audio icon and the text view once, when the row is created, so
     * binding does no findViewById work.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView point_item_iv;
        ImageView sample_icon_iv;
        TextView hint_text;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            point_item_iv = itemView.findViewById(R.id.iv_point);
            sample_icon_iv = itemView.findViewById(R.id.sample_icon_iv);
            hint_text = itemView.findViewById(R.id.hint_text);

        }
    }

    /**
     * Only stores references; the list is not copied, so later changes to it show up in
     * getItemCount.
     */
    public SDPointItemRecyclerViewAdapter(Context context, List<ScenarioLessonLearningItem> scenarioLessonLearningItemList, MediaPlayerUtil mediaPlayerResource) {
        this.scenarioLessonLearningItemList = scenarioLessonLearningItemList;
        this.mContext = context;
        this.mediaPlayerUtil = mediaPlayerResource;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_point_voice_item_layout, parent,false);
        ChapterRecyclerViewHolder chapterRecyclerViewHolder = new ChapterRecyclerViewHolder(view);
        return chapterRecyclerViewHolder;
    }


    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, final int position) {
        // Any exception from the list lookup, Glide or the formatter is logged here, and the row
        // is left without a click listener.
        try {
            // Declared final so that the click listener and the threads can capture the item.
            final ScenarioLessonLearningItem scenarioLessonLearningItem = scenarioLessonLearningItemList.get(position);

            // 显示图片
            Glide.with(mContext).load(scenarioLessonLearningItem.getImage()).into(holder.point_item_iv);
            // 显示文本, 字体样式根据内容显示不一样的
            holder.hint_text.setText(StringFormatBuilder.getInstance().stringFormatter(scenarioLessonLearningItem.getText()));

            // 音频点击事件
            holder.sample_icon_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 播放语音, UI，动画
                    holder.sample_icon_iv.setImageResource(R.drawable.icon_pause_kewenlangdu);

                    // 在子线程中播放音频，播放结束后恢复图标
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // 播放音频
                                Thread loadThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Runs on its own thread; any exception it throws is
                                            // caught just below instead of ending the outer
                                            // thread.
                                            mediaPlayerUtil.loadMedia(scenarioLessonLearningItem.getAudioUrl());
                                        } catch (final Exception e) {
                                            // On a failed load the player is released. The icon is
                                            // restored right here only if release itself throws;
                                            // otherwise the outer thread still goes on to its wait
                                            // and restores the icon afterwards.
                                            try {
                                                mediaPlayerUtil.release();
                                            } catch (IllegalStateException e1) {
                                                e1.printStackTrace();
                                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        holder.sample_icon_iv.setImageResource(R.drawable.icon_voice);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                                // join blocks the outer thread until loadMedia returns, so the
                                // duration read below sees the new clip rather than the previous
                                // one.
                                loadThread.start();
                                loadThread.join();

                                // Starting value, kept if nothing below assigns a duration.
                                int duration = 1000;
                                try{
                                    // This reads the static player once the load thread has
                                    // finished loading the clip.
                                    duration = MediaPlayerUtil.mediaPlayer.getDuration();
                                    // Throwing here sends a zero or negative duration into the
                                    // same fallback as a failed read.
                                    if (duration <= 0) {
                                        throw new IllegalStateException("duration not available");
                                    }
                                }catch (Exception e){
                                    try{
                                        String audioDuration = scenarioLessonLearningItem.getAudioDuration();
                                        // As a fallback, the fields between ':' are read in base
                                        // 60, the last as seconds. For example, "01:03.5" gives
                                        // 63.5, which is 63500 ms. With no ':', the whole string
                                        // is parsed. Null or non-numeric text leaves the wait at
                                        // 1000 ms.
                                        double seconds = 0;
                                        for (String part : audioDuration.split(":")) {
                                            seconds = seconds * 60 + Double.valueOf(part);
                                        }
                                        duration = (int) (seconds * 1000);
                                    }catch (Exception e1){
                                        duration = 1000;
                                    }
                                }

                                // The icon change is timed by sleeping for the clip's length, not
                                // by a playback-completion callback.
                                Thread.sleep(duration);
                                // View changes have to run on the main thread, so the reset is
                                // posted there.
                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.sample_icon_iv.setImageResource(R.drawable.icon_voice);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.sample_icon_iv.setImageResource(R.drawable.icon_voice);
                                    }
                                });
                            }catch (Exception e){
                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.sample_icon_iv.setImageResource(R.drawable.icon_voice);
                                    }
                                });
                            }
                        }
                    }).start();
                }
            });
        }catch (Exception e){
            LoggerHelper.i(TAG, "Exception");
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per learning item.
        return scenarioLessonLearningItemList.size();
    }

}
