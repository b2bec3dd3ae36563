/*
 * Shows a summary row for each chat turn: the user's avatar, the question text, and two tappable
 * areas that play either the user's recorded audio or the sample answer audio. Both areas in every
 * row share one MediaPlayerUtil, which is either passed in or created on first use, and they
 * serialize loading by synchronizing on the adapter. Each tap starts a worker thread. That thread
 * runs a loader thread, joins it, and then sleeps for the clip's duration before restoring the
 * idle icon on the UI thread. The sample answer's audio URL is found in textDictMap using the text
 * of the turn's first answer option.
 */
package com.example.situationaldialoguemodule.adapter.situation_dialogue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.utils.SharedPreferencesUtils;
import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.entities.Answer;
import com.example.situationaldialoguemodule.entities.ChatTurn;
import com.example.situationaldialoguemodule.entities.SentenceDetail;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class SituationModuleSummaryListAdapter extends RecyclerView.Adapter<SituationModuleSummaryListAdapter.SituationalDialogSummaryListRecyclerViewHolder> {
    private Activity mContext;
    private List<ChatTurn> chatTurnList;
    private static final String TAG = "SituationModuleSummaryListAdapter";
    protected SharedPreferences sharedPreferences;
    /**
     * Shared by both playback areas of every row. It may be null at construction and is then
     * created on the first tap; it is reassigned only inside the synchronized loader blocks.
     */
    public MediaPlayerUtil mediaPlayerUtil;
    /**
     * Maps an answer text to its sentence detail. Each bound turn's first answer text must be a
     * key, or binding throws NullPointerException when the audio URL is read.
     */
    private Map<String, SentenceDetail> textDictMap;

    public SituationModuleSummaryListAdapter(Activity context, List<ChatTurn> chatTurnList, Map<String, SentenceDetail> textDictMap, MediaPlayerUtil mediaPlayerUtil) {
        this.chatTurnList = chatTurnList;
        // The avatar URL is read from the "user_info_login_module" preferences on every bind.
        this.sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        this.mContext = context;
        this.textDictMap = textDictMap;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public SituationalDialogSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View holder = LayoutInflater.from(this.mContext).inflate(R.layout.situation_module_summry_list_item_layout, parent, false);
        return new SituationalDialogSummaryListRecyclerViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(SituationalDialogSummaryListRecyclerViewHolder holder, int position) {
        ChatTurn chatTurn = chatTurnList.get(position);
        //头像
        String userHeadImage = sharedPreferences.getString("user_head_image_url", null);
        // With no stored avatar URL, a bundled drawable is shown instead.
        if (userHeadImage == null) {
            GlideHepler.loadCircleImageCache(mContext, R.drawable.bear_one, holder.bear_icon);
        } else {
            // A URL containing "_72.jpg" is rewritten to the plain ".jpg" form, and a millisecond
            // timestamp query is appended so the URL differs on every bind. Example: a/b_72.jpg
            // becomes a/b.jpg?timestamp= followed by the current time in milliseconds.
            userHeadImage = userHeadImage.replace("_72.jpg", ".jpg");
            userHeadImage = userHeadImage + "?timestamp=" + (new Date().getTime());
            GlideHepler.loadCircleImageCache(mContext, userHeadImage, holder.bear_icon);
        }
        holder.sentence_text_view.setText(chatTurn.getQuestion());
        // The user audio URL joins a fixed host prefix with the turn's relative audio path and is
        // then passed through ServiceHost.of.
        final String userUrl = ServiceHost.of("https://audio.example/" + chatTurn.getUserAudioUrl());
        // The first answer option is cast to Answer to read its text; an empty option list or an
        // element of another type throws here and stops binding.
        String text = ((Answer) chatTurn.getAnswerOptions().get(0)).getText();
        final String answerUrl = this.textDictMap.get(text).getAudioUrl();
        //-------------------------------------------------------------------------------------------
        //用户
        //-------------------------------------------------------------------------------------------
        //我的语音
        holder.my_audio_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon switches to the speaking state at once. Only a UI-thread runnable
                // posted later switches it back.
                holder.user_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.user_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                // The outer thread keeps the blocking join and sleep off the main thread.
                Thread t1 = new Thread(new Runnable() {
                    public void run() {
                        //等待加载方法
                        try {
                            // The inner loader creates the player if needed and loads the clip
                            // while holding the adapter lock. This means the user-audio and sample
                            // loads of all rows never run on the shared player at the same time.
                            Thread thread = new Thread(new Runnable() {
                                public void run() {
                                    synchronized (SituationModuleSummaryListAdapter.this) {
                                    try {
                                        if (mediaPlayerUtil == null) {
                                            mediaPlayerUtil = new MediaPlayerUtil(mContext);
                                        }
                                        mediaPlayerUtil.loadMedia(userUrl);
                                    } catch (Exception e) {
                                        // If loading fails, a started player is marked stopped and
                                        // released. The icon is restored here only if that cleanup
                                        // throws IllegalStateException; otherwise the outer thread
                                        // restores it after its wait.
                                        try {
                                            if (mediaPlayerUtil != null) {
                                                if (mediaPlayerUtil.getState() == MediaPlayerUtil.Status.STARTED) {
                                                    mediaPlayerUtil.setState(MediaPlayerUtil.Status.STOPPED);
                                                }
                                                mediaPlayerUtil.release();
                                            }
                                        } catch (IllegalStateException ex) {
                                            mContext.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                    }
                                }
                            });
                            //等待加载执行完毕,默认一秒
                            thread.start();
                            // join waits until loading has finished, so the duration read next
                            // belongs to the newly loaded clip.
                            thread.join();
                            // The duration is read once the loader has finished. If the player or
                            // its mediaPlayer is not available, the exception is swallowed and the
                            // icon stays on for the default 1000 ms.
                            int duration = 1000;
                            try {
                                // If the player or its mediaPlayer is missing, for example after a
                                // failed load, the exception is swallowed and the 1000 ms default
                                // is kept.
                                duration = mediaPlayerUtil.mediaPlayer.getDuration();
                            } catch (Exception e) {
                            }
                            // The speaking icon stays on for the clip length in milliseconds. A
                            // negative duration makes sleep throw IllegalArgumentException, which
                            // the catch below handles by restoring the idle icon.
                            Thread.sleep(duration);
                            // Views are only changed through runOnUiThread because this code runs
                            // on the worker thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            // Any failure in the outer flow, including interruption during join or
                            // sleep, ends with the idle icon restored.
                            e.printStackTrace();
                            //停止动画
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
                t1.start();
            }
        });
        //-------------------------------------------------------------------------------------------
        //模板
        //-------------------------------------------------------------------------------------------
        holder.sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the user-audio area, except that it loads answerUrl and toggles the
                // sample icons.
                holder.sample_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                Thread t1 = new Thread(new Runnable() {
                    public void run() {
                        //等待加载方法
                        try {
                            Thread thread = new Thread(new Runnable() {
                                public void run() {
                                    // The load takes the same adapter lock as the user-audio path,
                                    // because both paths load into the one shared mediaPlayerUtil.
                                    synchronized (SituationModuleSummaryListAdapter.this) {
                                    try {
                                        if (mediaPlayerUtil == null) {
                                            mediaPlayerUtil = new MediaPlayerUtil(mContext);
                                        }
                                        mediaPlayerUtil.loadMedia(answerUrl);
                                    } catch (Exception e) {
                                        try {
                                            if (mediaPlayerUtil != null) {
                                                if (mediaPlayerUtil.getState() == MediaPlayerUtil.Status.STARTED) {
                                                    mediaPlayerUtil.setState(MediaPlayerUtil.Status.STOPPED);
                                                }
                                                mediaPlayerUtil.release();
                                            }
                                        } catch (IllegalStateException ex) {
                                            mContext.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                    }
                                }
                            });
                            //等待加载执行完毕,默认一秒
                            thread.start();
                            // The join must finish before the duration is read, or the previous
                            // clip's length would be used.
                            thread.join();
                            int duration = 1000;
                            try {
                                duration = mediaPlayerUtil.mediaPlayer.getDuration();
                            } catch (Exception e) {
                            }
                            // The sample icon stays in the speaking state for the loaded clip's
                            // duration, or 1000 ms if that duration could not be read.
                            Thread.sleep(duration);
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (InterruptedException e) {
                            // Interruption and any other exception both restore the idle sample
                            // icon; the two handlers differ only in the type they catch.
                            e.printStackTrace();
                            //停止动画
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            //停止动画
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
                t1.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list passed to the constructor, which this adapter
        // keeps rather than copying.
        return this.chatTurnList.size();
    }

    //定义ViewHolder
    class SituationalDialogSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {
        RoundImageView bear_icon; //头像
        TextView sentence_text_view; //任务名字
        TextView score_text_view; //星星
        //用户
        RelativeLayout my_audio_relative; //播放我的语音布局
        TextView user_icon_text_view_speak_in; //说话中动画
        TextView user_icon_text_view_speak_out; //说话中动画
        //模板
        RelativeLayout sample_layout; //播放模板语音布局
        TextView sample_icon_text_view_speak_in; //说话中动画
        TextView sample_icon_text_view_speak_out; //说话中动画

        /**
         * The speak-in icons use iconfont3 and the speak-out icons use iconfont. Each playback
         * area toggles between its pair of icons while a clip is playing.
         */
        public SituationalDialogSummaryListRecyclerViewHolder(View itemView) {
            super(itemView);
            this.sample_layout = (RelativeLayout) itemView.findViewById(R.id.sample_layout);
            this.my_audio_relative = (RelativeLayout) itemView.findViewById(R.id.my_audio_relative);
            this.bear_icon = (RoundImageView) itemView.findViewById(R.id.bear_icon);
            this.sentence_text_view = (TextView) itemView.findViewById(R.id.sentence_text_view);
            this.sample_icon_text_view_speak_in = (TextView) itemView.findViewById(R.id.sample_icon_text_view_speak_in);
            this.sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            this.sample_icon_text_view_speak_out = (TextView) itemView.findViewById(R.id.sample_icon_text_view_speak_out);
            this.sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
            this.user_icon_text_view_speak_in = (TextView) itemView.findViewById(R.id.user_icon_text_view_speak_in);
            this.user_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            this.user_icon_text_view_speak_out = (TextView) itemView.findViewById(R.id.user_icon_text_view_speak_out);
            this.user_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
            this.score_text_view = (TextView) itemView.findViewById(R.id.score_text_view);
        }
    }
}
