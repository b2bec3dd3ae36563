/*
 * Shows a list of tip sentences. Tapping a row looks up the tip text in a text-to-sentence map and
 * plays the matching audio URL through a single MediaPlayer owned by the adapter. The player is
 * created in the constructor and released when the hosting activity is destroyed, through an
 * application-wide lifecycle callback that then unregisters itself. Playback is asynchronous:
 * doPlayAudioChangeBackground resets the player and starts preparing it, and the prepared listener
 * starts playback and launches a thread that sleeps for the clip's length.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule;

import DradaTix.Service.Client.SentenceDetail;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 情景对话复习环节模块 - 一道对话的所有TIP - 支持点击播放对应的音频
 */
public class SituationalDetailSDTipListAdapter extends RecyclerView.Adapter<SituationalDetailSDTipListAdapter.SituationalDialogSummaryListRecyclerViewHolder>{

    // 提示文本列表
    private List<String> hintDetailList;
    /**
     * Held as an Activity because its Application registers the lifecycle callback and because its
     * runOnUiThread is used.
     */
    private Activity mContext;
    /**
     * Keyed by the exact tip text; a tip with no entry plays nothing.
     */
    private Map<String, SentenceDetail> textDictionary;
    // 播放音频
    private MediaPlayer mediaPlayer;

    // 日志输出
    private static final String TAG = "SDTipListAdapter" ;


    class SituationalDialogSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView help_text;

        public SituationalDialogSummaryListRecyclerViewHolder(View itemView) {
            super(itemView);
            help_text = itemView.findViewById(R.id.help_text);

        }
    }

    public SituationalDetailSDTipListAdapter(Activity view, List<String> hintDetailList, Map<String, SentenceDetail> textDictionary) {
        this.hintDetailList = hintDetailList;
        this.mContext = view;
        this.textDictionary = textDictionary;
        this.mediaPlayer = new MediaPlayer();
        // An Application callback receives events for every activity, which is why only the
        // destroy handler acts, and only for the hosting activity.
        mContext.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The identity check limits the release to the activity this adapter was built
                // with.
                if (activity == mContext) {
                    mediaPlayer.release();
                    // Unregisters so the Application stops holding this callback, and through it
                    // the adapter, after the activity is gone.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }


    @Override
    public SituationalDialogSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.situation_detail_sdp_tip_item, parent,false);
        SituationalDialogSummaryListRecyclerViewHolder chapterRecyclerViewHolder = new SituationalDialogSummaryListRecyclerViewHolder(view);
        return chapterRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final SituationalDialogSummaryListRecyclerViewHolder holder, int position) {
        holder.help_text.setText(StringFormatBuilder.getInstance().stringFormatter(hintDetailList.get(position)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前提示文本
                String curTipText = hintDetailList.get(holder.getAdapterPosition());
                SentenceDetail sentenceDetail = textDictionary.get(curTipText);

                // Taps on tips that are not in the dictionary are ignored.
                if(sentenceDetail != null){
                    String audioUrl = sentenceDetail.getAudioUrl();

                    doPlayAudioChangeBackground(audioUrl);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return hintDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default of 0, so every row uses the same layout.
        return super.getItemViewType(position);
    }




    /**
     * 播放音频
     * @param path 音频地址
     */
    public void doPlayAudioChangeBackground(String path) {
        try {
            // reset puts the player back in the idle state, which setDataSource requires when a
            // clip was loaded before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // prepareAsync returns at once; playback starts when the audio is ready.
            mediaPlayer.prepareAsync();


        } catch (IOException e) {
            e.printStackTrace();
        }

        // 等待音频播放结束
        final Thread waitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int duration = 1000;
                    try{
                        // Read after preparation; any exception keeps the 1000 ms default.
                        duration = mediaPlayer.getDuration();
                    }catch (Exception e){

                    }

                    Thread.sleep(duration);

                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                } catch (InterruptedException e) {
                    // The player is also released when this wait is interrupted; a wait that
                    // completes leaves it ready for the next tap.
                    mediaPlayer.release();
                    e.printStackTrace();
                }
            }
        });
        // Playback and the wait thread both start only once the source is prepared.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                waitThread.start();
            }
        });
    }

}
