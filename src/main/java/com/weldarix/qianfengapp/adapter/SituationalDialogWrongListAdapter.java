/*
 * Binds a list of ChatTurn rows into a RecyclerView and drives each row's interaction. Each row
 * shows the question text, the last score with a colour band, and an avatar read from shared
 * preferences. Two tap targets play either the user's recording or the first answer option's
 * sample audio on background threads, swapping speak icons for the clip's length. A horizontal
 * scroll on a row goes to a shared GestureDetector, whose listener records the row and direction
 * in scrollPosition and isFlag and then rebinds, which shows or hides that row's score panel. The
 * touch listener must store touchPosition before each event reaches the detector, and one
 * mediaPlayerUtil is shared by every row.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.SentenceDetail;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
 * @DESCRIPTION 情景对话错题列表Adapter
 */
public class SituationalDialogWrongListAdapter extends RecyclerView.Adapter<SituationalDialogWrongListAdapter.SituationalDialogSummaryListRecyclerViewHolder> {

    /**
     * Log tag used by the touch, gesture and audio-URL logging below.
     */
    private static final String TAG = "SituationalDialogSummaryListAdapter";


    /**
     * Created once in the constructor and fed every touch from every row; its scroll callbacks go
     * to MyOnGestureListener.
     */
    private GestureDetector mGestureDetector = null;
    /**
     * Adapter position of the row last scrolled horizontally, or -1 before any scroll;
     * onBindViewHolder compares each position against it.
     */
    private int scrollPosition = -1;
    /**
     * Direction of the last scroll: true when distanceX was positive, which in GestureDetector
     * terms means the finger moved left since the previous callback; true hides the score panel of
     * the scrolled row, false shows it.
     */
    private boolean isFlag = false;
    /**
     * Written by the row touch listener just before the event reaches the detector, so onScroll
     * knows which row is being dragged.
     */
    private int touchPosition = -1;



    /**
     * @DESCRIPTION 句子文本内容列表
     */
    private List<ChatTurn> chatTurnList = null;
    
    /**
     * Opened on the "user_info_login_module" preferences; onBindViewHolder reads the avatar URL
     * from it on every bind.
     */
    protected SharedPreferences sharedPreferences;

    /**
     * @DESCRIPTION 上下文
     */
    private Activity mContext = null;

    /**
     * Keyed by answer option text; the sample-audio click looks up the first option's
     * SentenceDetail here to get its audio URL.
     */
    private Map<String, SentenceDetail> textDictMap;

    /**
     * @DESCRIPTION 播放器
     */
    public MediaPlayerUtil mediaPlayerUtil;

    private String userAvatar = "";


    /**
     * 构造方法
     *
     * @param _mContext       上下文
     * @param _chatTurnList   句子文本条目列表
     * @param _textDictMap    句子详情
     * @param mediaPlayerUtil 播放器
     * @param _userAvatar     用户头像
     */
    public SituationalDialogWrongListAdapter(Activity _mContext, List<ChatTurn> _chatTurnList, Map<String, SentenceDetail> _textDictMap, MediaPlayerUtil mediaPlayerUtil, String _userAvatar) {
        // The list is held by reference, so getItemCount and binding see later changes to it only
        // after the caller notifies the adapter.
        chatTurnList = _chatTurnList;
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        mContext = _mContext;
        this.textDictMap = _textDictMap;
        this.mediaPlayerUtil = mediaPlayerUtil;
        // The listener is an inner class so it can reach touchPosition and updateLeftScore on this
        // adapter.
        mGestureDetector = new GestureDetector(_mContext, new MyOnGestureListener());
        userAvatar = _userAvatar;

    }

    @Override
    public SituationalDialogSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View situationalDialogSummaryListRecyclerViewItem = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_situational_dialog_wrong_list_item_layout, viewGroup, false);

        return new SituationalDialogSummaryListRecyclerViewHolder(situationalDialogSummaryListRecyclerViewItem);
    }

    @Override
    public void onBindViewHolder(final SituationalDialogSummaryListRecyclerViewHolder holder, final int position) {


        /**
         * @DESCRIPTION 获取一个句子
         */
        final ChatTurn chatTurn = chatTurnList.get(position);

        // With no stored URL the bundled bear drawable is shown instead.
        String user_head_image_url = sharedPreferences.getString("user_head_image_url", null);
        if (user_head_image_url == null) {
            GlideHepler.loadCircleImageCache(mContext,R.drawable.bear_one,holder.bear_icon);
        } else {
            // For example ".../head_72.jpg" becomes ".../head.jpg?timestamp=<current ms>"; the
            // suffix swap asks for the larger image, and the timestamp makes the URL differ on
            // every bind.
            user_head_image_url = user_head_image_url.replace("_72.jpg", ".jpg");
            user_head_image_url = user_head_image_url + "?timestamp=" + (new Date()).getTime();
            GlideHepler.loadCircleImageCache(mContext,user_head_image_url,holder.bear_icon);
        }

        holder.sentence_text_view.setText(chatTurn.getQuestion());

        int score = chatTurn.getLastScore();

        // Shows the raw score with the "分" suffix, e.g. 75 becomes "75分".
        holder.score_text_view.setText(score + "分");
        /**
         * @DESCRIPTION 根据分数区间设置左边对话框颜色
         */
        if (score >= 0 && score < 60) {
            holder.left_linear_color.setBackgroundColor(mContext.getResources().getColor(R.color.wrong_text_color));
            holder.sentence_text_view.setTextColor(mContext.getResources().getColor(R.color.wrong_text_color));
            holder.show_score_linear.setBackgroundColor(mContext.getResources().getColor(R.color.wrong_text_color));
        }
        if (score >= 60 && score < 90) {
            holder.left_linear_color.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_text_color));
            holder.sentence_text_view.setTextColor(mContext.getResources().getColor(R.color.yellow_text_color));
            holder.show_score_linear.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_text_color));

        }
        if (score >= 90) {
            holder.left_linear_color.setBackgroundColor(mContext.getResources().getColor(R.color.green_text_color));
            holder.sentence_text_view.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
            holder.show_score_linear.setBackgroundColor(mContext.getResources().getColor(R.color.green_text_color));
        }


        /**
         * @DESCRIPTION 播放自己音频点击
         */
        holder.my_audio_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // speak_out stays visible while the clip plays; every exit path below puts
                // speak_in back.
                holder.user_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.user_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                /**
                 * @DESCRIPTION 点击播放音频
                 */
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inner loader thread runs loadMedia; the outer thread joins it so
                            // the duration is read only after loading has returned.
                            Thread task = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The player is created lazily and kept in the shared
                                        // field, so later clicks on any row reuse the same
                                        // instance.
                                        if (mediaPlayerUtil == null) {
                                            mediaPlayerUtil = new MediaPlayerUtil(mContext);
                                        }
                                        String videoUrl = ServiceHost.of("https://media.example/" + chatTurn.getUserAudioUrl());
                                        LoggerHelper.i(TAG, "videoUrl = " + videoUrl);
                                        mediaPlayerUtil.loadMedia(videoUrl);
                                    } catch (Exception e) {
                                        try {
                                            if (mediaPlayerUtil != null) {
                                                if (mediaPlayerUtil.getState() == MediaPlayerUtil.Status.STARTED) {
                                                    mediaPlayerUtil.setState(MediaPlayerUtil.Status.STOPPED);
                                                }
                                                mediaPlayerUtil.release();
                                            }
                                        } catch (IllegalStateException e1) {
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
                            task.start();
                            task.join();
                            // The duration is read after the loader thread finishes, from the
                            // static player MediaPlayerUtil.mediaPlayer.
                            // If that read throws, the icon swap lasts 1000 ms.
                            int timerTaskRunTime = 1000;
                            try {
                                timerTaskRunTime = MediaPlayerUtil.mediaPlayer.getDuration();
                            } catch (Exception error) {
                                // keep the default duration
                            }
                            // The icons stay swapped for the clip length, e.g. a 3200 ms clip
                            // restores speak_in about 3.2 s after the tap.
                            Thread.sleep(timerTaskRunTime);
                            // View changes must run on the UI thread, so the restore is posted
                            // through the activity.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception error){
                            error.printStackTrace();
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
         * @DESCRIPTION 点击正确答案音频
         */
        holder.sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same icon swap and thread pattern as the user-audio click, but for the sample
                // speak icons.
                holder.sample_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread task = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mediaPlayerUtil == null) {
                                            mediaPlayerUtil = new MediaPlayerUtil(mContext);
                                        }
                                        // URL chain: first answer option's text, then its
                                        // SentenceDetail in textDictMap, then getAudioUrl; an
                                        // empty option list or a missing map key throws here and
                                        // falls into the release path below.
                                        mediaPlayerUtil.loadMedia(textDictMap.get(chatTurn.getAnswerOptions().get(0).getText()).getAudioUrl());
                                    } catch (Exception e) {
                                        try {
                                            if (mediaPlayerUtil != null) {
                                                if (mediaPlayerUtil.getState() == MediaPlayerUtil.Status.STARTED) {
                                                    mediaPlayerUtil.setState(MediaPlayerUtil.Status.STOPPED);
                                                }
                                                mediaPlayerUtil.release();
                                            }
                                        } catch (IllegalStateException e1) {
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
                            task.start();
                            task.join();

                            // Default wait when the player's duration cannot be read.
                            int timerTaskRunTime = 1000;
                            try {
                                timerTaskRunTime = MediaPlayerUtil.mediaPlayer.getDuration();
                            } catch (Exception error) {
                                // keep the default duration
                            }
                            Thread.sleep(timerTaskRunTime);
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
                        } catch (Exception error){
                            error.printStackTrace();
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

        // The listener captures the position as of this bind; returning false leaves the touch
        // unconsumed so the view's normal handling still runs.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LoggerHelper.e(TAG, "123:"+ position);
                // Must be set before the detector sees the event, since onScroll reads
                // touchPosition synchronously.
                touchPosition = position;
                mGestureDetector.onTouchEvent(event);
                return false;
            }
        });
        // Only the last scrolled row can show its score panel: a scroll on row 3 with negative
        // distanceX gives scrollPosition 3 and isFlag false, so row 3 shows it while every other
        // row hides it.
        if (position == scrollPosition) {


            if (isFlag) {
                holder.show_score_linear.setVisibility(View.GONE);
            }
            else {
                holder.show_score_linear.setVisibility(View.VISIBLE);

            }

        }
        else {
            holder.show_score_linear.setVisibility(View.GONE);

        }




    }


    @Override
    public int getItemCount() {
        // Count follows the held list, which must be non-null when RecyclerView first asks.
        return chatTurnList.size();
    }

    /**
     * Takes the text after the last colon as seconds and returns milliseconds: "00:01:2.5" gives
     * "2.5" and then 2500; with no colon the whole string is parsed, and non-numeric text throws
     * NumberFormatException.
     */
    private int getMyTime(String time) {
        String newTime = time.substring(time.lastIndexOf(":") + 1);

        return (int) (Double.parseDouble(newTime) * 1000);
    }

    @Override
    public int getItemViewType(int position) {
        // The default single view type is kept, so every row uses the same layout.
        return super.getItemViewType(position);
    }

    /**
     * Only onScroll is overridden; other gestures keep the no-op defaults.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LoggerHelper.e(TAG, ""+ getActionName(e1.getAction()) + "distanceX:"+distanceX);


            // A zero distanceX changes nothing; every non-zero callback during a drag calls
            // updateLeftScore again, so the row is rebound repeatedly while it moves.
            if (distanceX < 0) {
                updateLeftScore(touchPosition, false);
            }
            if (distanceX > 0) {
                updateLeftScore(touchPosition, true);
            }




            // Returning true reports the scroll as handled to the detector.
            return true;
        }
    }




    /**
     * The newly recorded row and the previously recorded one are rebound.
     */
    private void updateLeftScore(int position, boolean isFlag) {
        // The old position is kept before it is overwritten so that row can be rebound and hide
        // its panel.
        int oldPosition = this.scrollPosition;
        this.scrollPosition = position;
        this.isFlag = isFlag;
        // Skipped when no row was recorded yet or the same row is scrolled again, so one row is
        // not notified twice.
        if (oldPosition != -1 && oldPosition != position) {
            notifyItemChanged(oldPosition);
        }
        // The newly scrolled row is always rebound so onBindViewHolder applies the new isFlag.
        notifyItemChanged(position);
    }

    /**
     * Maps DOWN, MOVE and UP to their names for the scroll log; any other action gives an empty
     * string.
     */
    private String getActionName(int action) {
        String name = "";
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                name = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_MOVE:
                name = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_UP:
                name = "ACTION_UP";
                break;
        }
        return name;
    }

    /**
     * 句子文本内容ViewHolder
     *
     * @ClassName SituationalDialogSummaryListRecyclerViewHolder
     */
    class SituationalDialogSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * @DESCRIPTION 声明控件
         */
        RelativeLayout sample_layout, my_audio_relative;
        /**
         * Avatar view filled from the preferences URL or the bundled drawable.
         */
        RoundImageView bear_icon;
        TextView sentence_text_view, sample_icon_text_view_speak_in, sample_icon_text_view_speak_out, user_icon_text_view_speak_in, user_icon_text_view_speak_out;
        /**
         * left_linear_color carries the score band colour; show_score_linear is the panel the
         * scroll gesture shows or hides.
         */
        LinearLayout left_linear_color, show_score_linear;
        TextView score_text_view;

        /**
         * 构造方法
         *
         * @param paramView 内容条目
         */
        public SituationalDialogSummaryListRecyclerViewHolder(View paramView) {
            // Views are looked up once per holder and reused across binds.
            super(paramView);

            /**
             * @DESCRIPTION 初始化控件
             */
            sample_layout = paramView.findViewById(R.id.sample_layout);
            my_audio_relative = paramView.findViewById(R.id.my_audio_relative);
            bear_icon = paramView.findViewById(R.id.bear_icon);

            sentence_text_view = paramView.findViewById(R.id.sentence_text_view);
            sample_icon_text_view_speak_in = paramView.findViewById(R.id.sample_icon_text_view_speak_in);
            // The speak_in and speak_out icons use the two different icon fonts so each shows its
            // own glyph.
            sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            sample_icon_text_view_speak_out = paramView.findViewById(R.id.sample_icon_text_view_speak_out);
            sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

            user_icon_text_view_speak_in = paramView.findViewById(R.id.user_icon_text_view_speak_in);
            user_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            user_icon_text_view_speak_out = paramView.findViewById(R.id.user_icon_text_view_speak_out);
            user_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

            // These three views receive the band colour and score text in onBindViewHolder.
            left_linear_color = paramView.findViewById(R.id.left_linear_color);
            show_score_linear = paramView.findViewById(R.id.show_score_linear);
            score_text_view = paramView.findViewById(R.id.score_text_view);



        }
        

    }
}
