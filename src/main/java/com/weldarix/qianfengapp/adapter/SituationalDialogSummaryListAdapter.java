/*
 * Binds a list of chat turns to rows that show the user's avatar, the turn's question text and two
 * tap targets: one for the user's own recording and one for a sample answer. Each tap makes its
 * "speaking" icon visible and starts a worker thread. That thread runs a loader thread, which puts
 * the clip into the shared MediaPlayerUtil, and waits for it to finish. It then sleeps for the
 * clip's duration and switches back to the idle icon on the UI thread. All rows share the player
 * instance, the sentence map and the preferences handle, and the player is created on first use if
 * the adapter was given null.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.Answer;
import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.SentenceDetail;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Rows hold no per-row state beyond the bound position; everything played or shown is read from
 * the shared list, map and preferences at bind or tap time.
 */
public class SituationalDialogSummaryListAdapter extends RecyclerView.Adapter<SituationalDialogSummaryListAdapter.SituationalDialogSummaryListRecyclerViewHolder> {
    private final static String TAG = "SituationalDialogSummaryListAdapter";



    /**
     * 数据
     */
    private List<ChatTurn> chatTurnList;
    private int scrollPosition = -1;
    private boolean isFlag = false;
    private int touchPosition = -1;

    /**
     * Opened once in the constructor and read again on every bind, so a new avatar URL is picked
     * up as soon as a row is rebound.
     */
    protected SharedPreferences sharedPreferences;

    /**
     * An Activity rather than a plain Context is kept because the worker threads need
     * runOnUiThread to touch views.
     */
    private Activity mContext;


    /**
     * Keyed by sentence text; the sample tap looks up the text of a turn's first answer option and
     * plays that entry's audio URL.
     */
    private Map<String, SentenceDetail> textDictMap;
    /**
     * May arrive as null and is then assigned from a loader thread on first tap, so later taps in
     * any row reuse the instance created there.
     */
    public MediaPlayerUtil mediaPlayerUtil;

    /**
     * 构造方法
     */
    public SituationalDialogSummaryListAdapter(Activity mContext, List<ChatTurn> chatTurnList, Map<String, SentenceDetail> textDictMap, MediaPlayerUtil mediaPlayerUtil) {
        this.chatTurnList = chatTurnList;
        // Bind reads the "user_head_image_url" key from this preferences file.
        this.sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        this.mContext = mContext;
        this.textDictMap = textDictMap;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public SituationalDialogSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row correct layout params while
        // leaving attachment to RecyclerView, which adds it itself.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.recycle_view_situational_dialog_summry_list_item_layout, viewGroup, false);
        return new SituationalDialogSummaryListRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SituationalDialogSummaryListRecyclerViewHolder holder, final int position) {
        // The position indexes chatTurnList directly, so the list's size must match what the
        // adapter last reported or this get throws.
        final ChatTurn chatTurn = this.chatTurnList.get(position);
        String headImageUrl = sharedPreferences.getString("user_head_image_url", null);
        // A null URL means none is stored, and the bundled bear drawable is shown instead.
        if (headImageUrl == null) {
            GlideHepler.loadCircleImageCache(mContext, R.drawable.bear_one,holder.bear_icon);
        } else {
            // For example ".../abc_72.jpg" becomes ".../abc.jpg", and a "?timestamp=" query
            // holding the current milliseconds is then appended, so each bind produces a different
            // URL string for the same image.
            headImageUrl = headImageUrl.replace("_72.jpg", ".jpg");
            headImageUrl  += "?timestamp="+new Date().getTime();
            GlideHepler.loadCircleImageCache(mContext, headImageUrl, holder.bear_icon);
        }
        // Only the question text is bound; score views held by the holder are not set here.
        holder.sentence_text_view.setText(chatTurn.getQuestion());


        /**
         * 播放我说的话
         */
        holder.my_audio_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The icons swap before any thread starts, so feedback appears at once even while
                // the clip is still loading.
                holder.user_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.user_icon_text_view_speak_out.setVisibility(View.VISIBLE);

                // The outer thread only waits out the clip and then restores the icon. The inner
                // thread loads the audio and is joined before the timer reads the duration. Both
                // run off the UI thread, so every view change goes through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread loader = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        // Runs on the loader thread, so the shared field can be
                                        // assigned off the UI thread here.
                                        if (mediaPlayerUtil==null){
                                            mediaPlayerUtil = new MediaPlayerUtil(mContext);
                                        }
                                        // The request URL is a fixed prefix followed by the turn's
                                        // user audio path, passed through ServiceHost.of; the
                                        // result is logged before loading.
                                        String videoUrl =ServiceHost.of("https://app-audio.example/"+chatTurn.getUserAudioUrl());
                                        LoggerHelper.i(TAG, "videoUrl = " + videoUrl);
                                        mediaPlayerUtil.loadMedia(videoUrl);
                                    } catch (Exception e) {
                                        try {

                                            if(mediaPlayerUtil!=null){
                                                if (mediaPlayerUtil.getState() == MediaPlayerUtil.Status.STARTED) {
                                                    mediaPlayerUtil.setState(MediaPlayerUtil.Status.STOPPED);
                                                }
                                                mediaPlayerUtil.release();
                                            }
                                        } catch (IllegalStateException e2) {
                                            mContext.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                            loader.start();
                            loader.join();

                            // The loading thread is joined first, so the duration read next
                            // belongs to the clip just loaded. If reading it throws, the icon
                            // resets after the 1000 ms default.
                            int time = 1000;
                            try {
                                time = MediaPlayerUtil.mediaPlayer.getDuration();
                            } catch (Exception e) {

                            }
                            // For example a clip of 3200 ms keeps the speaking icon up for 3.2
                            // seconds; a failed read leaves it up for 1 second.
                            Thread.sleep(time);
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }).start();
            }
        });

        /**
         * 示例播放
         */

        holder.sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same two-thread pattern as the user recording, but it drives the sample row's
                // icons.
                holder.sample_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread loader = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mediaPlayerUtil==null){
                                            mediaPlayerUtil = new MediaPlayerUtil(mContext);
                                        }
                                        // The chain takes the first answer option's text, looks it
                                        // up in textDictMap and loads that entry's audio URL; an
                                        // empty option list or a text missing from the map throws
                                        // and lands in the catch below.
                                        mediaPlayerUtil.loadMedia(textDictMap.get(chatTurn.getAnswerOptions().get(0).getText()).getAudioUrl());
                                    } catch (Exception e) {
                                        try {
                                            if(mediaPlayerUtil!=null){
                                                if (mediaPlayerUtil.getState() == MediaPlayerUtil.Status.STARTED) {
                                                    mediaPlayerUtil.setState(MediaPlayerUtil.Status.STOPPED);
                                                }
                                                mediaPlayerUtil.release();
                                            }
                                        } catch (IllegalStateException e2) {

                                            mContext.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                            loader.start();
                            loader.join();

                            // Same fallback as the user recording: if the duration cannot be read,
                            // the icon resets after 1000 ms.
                            int time = 1000;
                            try {
                                time = MediaPlayerUtil.mediaPlayer.getDuration();
                            } catch (Exception e) {

                            }
                            Thread.sleep(time);
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }).start();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list's size on every call, so changes to the shared list count only once the
        // adapter is notified.
        return this.chatTurnList.size();
    }

    private int getMyTime(String str) {
        int i = str.lastIndexOf(":");
        str = str.substring(i + 1);
        return (int) (Double.parseDouble(str) * 1000);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up each row's views once at inflation and keeps them, so binds and tap handlers reuse
     * these references instead of searching the row again.
     */
    class SituationalDialogSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout sample_layout;
        RelativeLayout my_audio_relative;
        RoundImageView bear_icon;
        TextView sentence_text_view;
        TextView sample_icon_text_view_speak_in;
        TextView sample_icon_text_view_speak_out;
        TextView user_icon_text_view_speak_in;
        TextView user_icon_text_view_speak_out;

        LinearLayout left_linear_color;
        LinearLayout show_score_linear;
        TextView score_text_view;

        public SituationalDialogSummaryListRecyclerViewHolder(View itemView) {
            super(itemView);
            this.sample_layout = itemView.findViewById(R.id.sample_layout);
            this.my_audio_relative = itemView.findViewById(R.id.my_audio_relative);
            this.bear_icon = itemView.findViewById(R.id.bear_icon);
            this.sentence_text_view = itemView.findViewById(R.id.sentence_text_view);
            this.sample_icon_text_view_speak_in = itemView.findViewById(R.id.sample_icon_text_view_speak_in);
            // Idle and speaking icons are text glyphs drawn from two different icon fonts,
            // iconfont3 for idle and iconfont for speaking, set here once per inflated row.
            this.sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            this.sample_icon_text_view_speak_out = itemView.findViewById(R.id.sample_icon_text_view_speak_out);
            this.sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

            // The user-recording icon pair gets the same font split as the sample pair, so both
            // rows swap between matching idle and speaking glyphs.
            this.user_icon_text_view_speak_in = itemView.findViewById(R.id.user_icon_text_view_speak_in);
            this.user_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            this.user_icon_text_view_speak_out = itemView.findViewById(R.id.user_icon_text_view_speak_out);
            this.user_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);


            this.left_linear_color = itemView.findViewById(R.id.left_linear_color);

            this.show_score_linear = itemView.findViewById(R.id.show_score_linear);
            this.score_text_view = itemView.findViewById(R.id.score_text_view);
        }
    }
}
